/*
 * Pairs a table column's name with its database type for code generation.
 */
package com.calvator.auto.entity;

public record TableEntity(String columnName, String dataType) {
}

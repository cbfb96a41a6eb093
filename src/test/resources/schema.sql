create table if not exists user_log (log_id bigint, create_time datetime);

package com.briririo.logsystem.db

/**
 * database config info
 *
 */
object DbConfig {
    // database
    const val DB_NAME = "log_files.db"
    // database table name
    const val DB_TABLE_LOG_INFO = "log_info"
}

#!/bin/bash
# Starts MariaDB (as root) if it is not running and loads the icon request schema.
set -e
cd "$(dirname "$0")/.."
if ! mariadb-admin -uroot ping >/dev/null 2>&1; then
    service mariadb start >/dev/null 2>&1 || (mysqld_safe >/dev/null 2>&1 &)
    for i in $(seq 30); do
        mariadb-admin -uroot ping >/dev/null 2>&1 && break
        sleep 1
    done
fi
mariadb -uroot < src/main/sql/icon_requests.sql

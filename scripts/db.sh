#!/bin/bash
# Makes sure PostgreSQL runs here and holds the database NAME owned by role USER (with hstore).
# Usage: scripts/db.sh NAME USER PASSWORD
set -euo pipefail
name=$1 user=$2 password=$3
if ! command -v pg_ctlcluster >/dev/null || [ -z "$(ls /usr/lib/postgresql 2>/dev/null)" ]; then
	apt-get update -q && DEBIAN_FRONTEND=noninteractive apt-get install -y -q postgresql postgresql-contrib
fi
version=$(ls /usr/lib/postgresql | sort -n | tail -1)
[ -d "/etc/postgresql/$version/main" ] || pg_createcluster "$version" main
pg_ctlcluster "$version" main status >/dev/null 2>&1 || pg_ctlcluster "$version" main start
psql_() { su postgres -c "psql -v ON_ERROR_STOP=1 -qtA $*"; }
if [ -z "$(psql_ "-c \"SELECT 1 FROM pg_roles WHERE rolname='$user'\"")" ]; then
	psql_ "-c \"CREATE ROLE \\\"$user\\\" LOGIN PASSWORD '$password'\""
fi
if [ -z "$(psql_ "-c \"SELECT 1 FROM pg_database WHERE datname='$name'\"")" ]; then
	psql_ "-c \"CREATE DATABASE \\\"$name\\\" OWNER \\\"$user\\\"\""
fi
psql_ "-d \"$name\" -c \"CREATE EXTENSION IF NOT EXISTS hstore\""

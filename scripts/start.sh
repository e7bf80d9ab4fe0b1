#!/bin/bash
# Starts the server: PostgreSQL with the program's own database, GreenMail (SMTP localhost:3025, IMAP
# localhost:3143, any login) in the background, then the war in Jetty on http://localhost:8080/ (Flyway
# migrates the database on start). Settings: src/main/resources/conf/jrs.properties; extra arguments go to
# Maven, e.g. -Djrs.db.url=... or -Djetty.http.port=8081. Ctrl-C stops Jetty and GreenMail.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh jrs jrs jrs

greenmail=target/greenmail/greenmail-standalone-1.6.15.jar
[ -f "$greenmail" ] || mvn -B -q dependency:copy -Dartifact=com.icegreen:greenmail-standalone:1.6.15 -DoutputDirectory=target/greenmail
java -Dgreenmail.setup.test.smtp -Dgreenmail.setup.test.imap -Dgreenmail.auth.disabled -jar "$greenmail" >target/greenmail/greenmail.log 2>&1 &
greenmail_pid=$!
trap 'kill $greenmail_pid 2>/dev/null || true' EXIT

mvn -B -DskipTests "$@" jetty:run-war

#!/bin/bash
# Starts the server: PostgreSQL with the program's own database, GreenMail (SMTP localhost:3025, IMAP
# localhost:3143, any login) and the OAuth2 provider stand-in (localhost:8089) in the background, then the
# war in Jetty on http://localhost:8080/ (Flyway migrates the database on start). Settings:
# src/main/resources/conf/jrs.properties; extra arguments go to Maven, e.g. -Djrs.db.url=... or
# -Djetty.http.port=8081. Ctrl-C stops Jetty, GreenMail and the stand-in.
set -euo pipefail
cd "$(dirname "$0")/.."
bash scripts/db.sh jrs jrs jrs

greenmail=target/greenmail/greenmail-standalone-1.6.15.jar
[ -f "$greenmail" ] || mvn -B -q dependency:copy -Dartifact=com.icegreen:greenmail-standalone:1.6.15 -DoutputDirectory=target/greenmail
java -Dgreenmail.setup.test.smtp -Dgreenmail.setup.test.imap -Dgreenmail.auth.disabled -jar "$greenmail" >target/greenmail/greenmail.log 2>&1 &
greenmail_pid=$!
# the OAuth2 provider stand-in (stubs/oauth2-provider; settings in its provider.properties) on localhost:8089
java stubs/oauth2-provider/src/main/java/oauth2/provider/Provider.java stubs/oauth2-provider/provider.properties >target/oauth2-provider.log 2>&1 &
provider_pid=$!
trap 'kill $greenmail_pid $provider_pid 2>/dev/null || true' EXIT

mvn -B -DskipTests "$@" jetty:run-war

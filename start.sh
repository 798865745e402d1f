#!/bin/sh
# Starts the program: the stand-in content server (stubs/server) on this machine, then MainActivity
# under Robolectric (src/test/java/top/fenvolin/quiz/StartApp.kt). What the screen shows is written
# to target/screens/screen.png and screen.txt. QUIZ_SECONDS sets how long the app runs (default 8).
set -e
cd "$(dirname "$0")"
PORT=${QUIZ_PORT:-8765}
python3 stubs/server/content_server.py --port "$PORT" --data stubs/server/data &
SERVER=$!
trap 'kill $SERVER' EXIT
mvn -q -B test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false \
    -Dquiz.args="-Dquiz.server=http://127.0.0.1:$PORT/ -Dquiz.seconds=${QUIZ_SECONDS:-8}"

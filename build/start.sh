#!/usr/bin/env bash
# Starts the stand-in server and the app from its launcher under Robolectric, and prints what is on
# screen (the visible texts; target/start-screen.png too where native graphics load, x86).
#   build/start.sh                    start with no account (the home in guest mode on a phone)
#   build/start.sh alice alice123     log in with an account of the stand-in server's data
#   START_TV=true build/start.sh ...  the same on a TV
#   CLIENT=hospitality build/start.sh room101 guest101   the build of a client (a constant of Client)
cd "$(dirname "$0")/.."
extra=""
if [ "$(uname -m)" = "x86_64" ]; then extra="-Drobolectric.graphicsMode=NATIVE"; fi
exec mvn -B -q test -Dclient="${CLIENT:-dmcenter}" -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dredirect.test.output=false \
  -Dtest.jvm.extra="$extra -Dstart.user=${1:-} -Dstart.password=${2:-} -Dstart.tv=${START_TV:-false}" 2>&1 \
  | grep -vE '^\[(INFO|WARNING)\]|^WARNING|DEBUG|^\s*at |^$'

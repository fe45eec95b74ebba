#!/usr/bin/env bash
# Runs the stand-in backend server (stubs/server) alone: build/server.sh PORT (0 = a free port).
cd "$(dirname "$0")/.."
mvn -B -q test-compile dependency:build-classpath -Dmdep.outputFile=target/test-cp.txt -Dmdep.includeScope=test >/dev/null || exit 1
exec java -cp "target/test-classes:$(cat target/test-cp.txt)" com.braradex.stubserver.StubServer "${1:-0}"

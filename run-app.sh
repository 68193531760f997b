#!/usr/bin/env bash
# The start: the stub server (stubs/server) on 127.0.0.1:3004, where the pom's native-lib settings
# point, then the app in Robolectric from its launcher (RunApp). Arguments go to Maven, e.g. -Dtype=TEXT.
set -eu
cd "$(dirname "$0")"
java stubs/server/StubServer.java 3004 &
server=$!
trap 'kill $server' EXIT
for i in $(seq 50); do (echo > /dev/tcp/127.0.0.1/3004) 2>/dev/null && break; sleep 0.2; done
mvn -q -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false "$@"

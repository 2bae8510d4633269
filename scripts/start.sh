#!/usr/bin/env bash
# Starts the app as Android would, under Robolectric, with the stand-in servers from stubs/ on loopback (see README).
set -euo pipefail
cd "$(dirname "$0")/.."
args=""
if [ "$(uname -m)" = x86_64 ]; then
  args="-Drobolectric.graphicsMode=NATIVE -Dstart.screenshot=$PWD/target/screenshot.png"
else
  echo "Native graphics does not load on $(uname -m): no screenshot is written."
fi
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.args="$args"

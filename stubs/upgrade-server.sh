#!/usr/bin/env bash
# Stand-in for the vendor's upgrade server, which can't be had here: it serves, on 127.0.0.1,
# what CheckForUpgrade reads (line 1 the release, line 2 a URL, then lines of description).
# Python's http.server does the serving.
# Use: bash stubs/upgrade-server.sh RELEASE PORT, then start the program with
#      -Dupgrade.url=http://127.0.0.1:PORT/upgrade.info
set -euo pipefail
release=${1:?release, e.g. 1.1}
port=${2:?port, e.g. 8765}
dir=$(mktemp -d)
printf '%s\n%s\n%s\n' "$release" "http://127.0.0.1:$port/upgrade.info" "Release $release of the message scheduler." > "$dir/upgrade.info"
exec python3 -m http.server "$port" --bind 127.0.0.1 --directory "$dir"

#!/usr/bin/env bash
# Starts the app (or one of its components) under Robolectric: no device, no emulator.
# With no class it starts the manifest's MAIN/LAUNCHER activity. An activity is run for WAIT_MS and
# then writes (for the window on top, i.e. the last one started)
#   app/target/screenshots/start-<Class>.png   the window, drawn with Robolectric's native graphics
#   app/target/screenshots/start-<Class>.txt   the texts it shows, in layout order
# An activity that finishes in its creation is not resumed: it is reported as closed.
# A service is created and sent its start command; a receiver gets the intent.
# usage: ./start.sh [fully.qualified.Class] [WAIT_MS] [EXTRAS] [ACTION] [PACKAGES] [DATA] [FILES]
#   EXTRAS: k=v,k2=v2 (whole numbers and true/false become int and boolean extras, 5L a long, [a;b] a list of
#           strings, s[a;b] / i[1;2] / l[1;2] a string / int / long array)
#   PACKAGES: p1,p2 packages installed on this host before the start
#   DATA: the intent's data URI (package:com.example.a, data://com.example.a)
#   FILES: f1,dir2 files or folders copied into the app's export folder (where the import windows read) first
set -euo pipefail
files=""
IFS=, read -ra given <<< "${7:-}"
for f in "${given[@]}"; do files+="$(realpath "$f"),"; done
cd "$(dirname "$0")"
cls="${1:-}"
wait_ms="${2:-500}"
extras="${3:-}"
action="${4:-}"
packages="${5:-}"
data="${6:-}"
mkdir -p app/target
mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false \
    -Dstart.activity="$cls" -Dstart.waitMs="$wait_ms" -Dstart.extras="$extras" -Dstart.action="$action" -Dstart.packages="$packages" \
    -Dstart.data="$data" -Dstart.files="$files" 2>&1 \
  | tee app/target/start.log | sed -n '/^START /,/^\[/p' | grep -v '^\['
grep -q '^START ' app/target/start.log || { grep -E 'ERROR|Exception' app/target/start.log | head -20 >&2; exit 1; }

#!/usr/bin/env bash
# Recomputes src/build/left-out.txt: starting from the current list (or from an empty one with --all),
# compiles, puts every first-commit source file the compilers reject on the list, and repeats until
# the build compiles. Files on the list that now compile are found with --all; it then goes on from
# what both that list and the one before it leave out, so no file that compiled before goes back on.
# While javac reports missing classes or packages it skips annotation processing, so Lombok's members
# seem missing elsewhere too: in such a round only the files with a missing class or package go on.
# Usage: bash src/build/update-left-out.sh [--all]
set -u
cd "$(dirname "$0")/../.."
list=src/build/left-out.txt
mkdir -p target
[ "${1:-}" = "--all" ] && sort "$list" > target/left-out-before.txt && : > "$list"
for round in $(seq 1 60); do
  rm -rf target/classes  # no class of a file now left out may linger
  if mvn -q -B -o compile > target/left-out-build.log 2>&1; then
    if [ -f target/left-out-before.txt ]; then
      comm -12 target/left-out-before.txt "$list" > "$list.new" && rm target/left-out-before.txt
      if ! cmp -s "$list.new" "$list"; then mv "$list.new" "$list"; continue; fi
      rm -f "$list.new"
    fi
    echo "compiles after $round round(s): $(grep -c . "$list") files left out"; exit 0
  fi
  bad=$(awk '/target\/src-main\/.*\.java:\[/ { f = $2; sub(/:\[.*/, "", f) }
             /does not exist|symbol: +class / { if (f != "") print f }' target/left-out-build.log | sort -u)
  [ -n "$bad" ] || bad=$(grep -oE '(target/src-main/[^:]*\.(kt|java))' target/left-out-build.log | sort -u)
  bad=$(printf '%s\n' "$bad" | sed 's|^.*target/src-main/|src/main/java/|' | sort -u)
  first=$(git rev-list --max-parents=0 HEAD)  # only the first commit's files (or their renames) go on the list
  bad=$(for f in $bad; do { git cat-file -e "$first:$f" 2>/dev/null || git log --follow --format=%H -- "$f" | grep -qx "$first"; } && echo "$f"; done)
  if [ -z "$bad" ]; then echo "the build fails outside the first commit's files:"; grep -E 'ERROR|e: ' target/left-out-build.log | head -20; exit 1; fi
  echo "round $round: $(echo "$bad" | wc -l) more files left out"
  printf '%s\n' "$bad" | cat - "$list" | sort -u > "$list.new" && mv "$list.new" "$list"
done
echo "no fixed point after 60 rounds"; exit 1

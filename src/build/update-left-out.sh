#!/usr/bin/env bash
# Recomputes src/build/left-out.txt: starting from the current list (or from an empty one with --all),
# compiles, puts every first-commit source file the compilers reject on the list, and repeats until
# the build compiles. Files on the list that now compile are found with --all.
# Usage: bash src/build/update-left-out.sh [--all]
set -u
cd "$(dirname "$0")/../.."
list=src/build/left-out.txt
[ "${1:-}" = "--all" ] && : > "$list"
for round in $(seq 1 60); do
  mvn -q -B -o compile > target/left-out-build.log 2>&1 && { echo "compiles after $round round(s): $(grep -c . "$list") files left out"; exit 0; }
  bad=$(grep -oE '(target/src-main/[^:]*\.(kt|java))' target/left-out-build.log | sed 's|^target/src-main/|src/main/java/|' | sort -u)
  if [ -z "$bad" ]; then echo "the build fails outside the first commit's files:"; grep -E 'ERROR|e: ' target/left-out-build.log | head -20; exit 1; fi
  echo "round $round: $(echo "$bad" | wc -l) more files left out"
  printf '%s\n' "$bad" | cat - "$list" | sort -u > "$list.new" && mv "$list.new" "$list"
done
echo "no fixed point after 60 rounds"; exit 1

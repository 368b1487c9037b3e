#!/usr/bin/env bash
# Runs the compiler over the whole tree (mvn -Pall compile) and prints the number of errors per folder,
# then writes every error, folder by folder, to target/errors-by-folder.txt. Usage: build/errors-by-folder.sh [log]
# (with a log of an earlier -Pall run, only groups it). Kotlin errors come first; javac runs only once Kotlin compiles.
set -uo pipefail
cd "$(dirname "$0")/.."
log=${1:-target/all-compile.log}
if [ $# -eq 0 ]; then mkdir -p target; mvn -B -Pall compile > "$log" 2>&1; fi
grep -E '^\[ERROR\] /.*/staged-src/.*(\.kt: \(|\.java:\[)' "$log" | sed 's#^\[ERROR\] .*/staged-src/##' | sort -u > target/errors.tmp
awk '{ f=$0; sub(/[:(\[].*/, "", f); n=split(f, p, "/"); d=""; for (i=1;i<n;i++) d=d p[i] "/"; print d "\t" $0 }' target/errors.tmp \
  | sort -t$'\t' -k1,1 -s > target/errors-by-folder.tsv
cut -f2- target/errors-by-folder.tsv > target/errors-by-folder.txt
cut -f1 target/errors-by-folder.tsv | uniq -c | sort -rn
rm -f target/errors.tmp target/errors-by-folder.tsv

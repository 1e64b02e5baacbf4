#!/usr/bin/env python3
"""Checks that every numeric resource id the built code uses (0x7f...... written in decimal,
2130706432..2147483647) is pinned in res/values/public*.xml.

Usage (from the worktree root, after build/prepare.sh): python3 build/check_pinned_ids.py [path ...]
With paths (files or folders under src/main/java), only those are checked; otherwise all of
target/app-src, the sources that are in the build. Comments are skipped, so ids inside wrapped
spans do not count. Prints each unpinned id with where it is used; exits 1 when there is one.
"""
import glob
import os
import re
import sys

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))


def pinned():
    ids = {}
    for f in glob.glob(os.path.join(ROOT, "res", "values", "public*.xml")):
        for m in re.finditer(r'<public\s+type="([^"]+)"\s+name="([^"]+)"\s+id="0x([0-9a-fA-F]+)"', open(f, encoding="utf-8").read()):
            ids[int(m.group(3), 16)] = (m.group(1), m.group(2))
    return ids


def strip_comments(text):
    # Removes /* ... */ (nested, as Kotlin allows) and // to the end of the line, leaving strings.
    out, i, depth, n = [], 0, 0, len(text)
    in_str = None
    while i < n:
        c = text[i]
        if depth == 0 and in_str:
            out.append(c)
            if c == "\\" and i + 1 < n:
                out.append(text[i + 1]); i += 2; continue
            if c == in_str:
                in_str = None
            i += 1; continue
        if text.startswith("/*", i):
            depth += 1; i += 2; continue
        if depth and text.startswith("*/", i):
            depth -= 1; i += 2; continue
        if depth:
            if c == "\n":
                out.append(c)
            i += 1; continue
        if text.startswith("//", i):
            j = text.find("\n", i)
            i = n if j < 0 else j
            continue
        if c in "\"'":
            in_str = c
        out.append(c); i += 1
    return "".join(out)


def sources(paths):
    if not paths:
        paths = [os.path.join(ROOT, "target", "app-src")]
    for p in paths:
        if os.path.isdir(p):
            for dp, _, fs in os.walk(p):
                for f in fs:
                    if f.endswith((".java", ".kt")):
                        yield os.path.join(dp, f)
        else:
            yield p


def main(argv):
    pins = pinned()
    missing = {}
    for f in sources(argv):
        text = strip_comments(open(f, encoding="utf-8", errors="replace").read())
        for ln, line in enumerate(text.split("\n"), 1):
            for m in re.finditer(r"(?<![\w.])(21[34]\d{7})(?![\w.])", line):
                v = int(m.group(1))
                if 0x7f000000 <= v <= 0x7fffffff and v not in pins:
                    missing.setdefault(v, []).append("%s:%d" % (os.path.relpath(f, ROOT), ln))
    for v in sorted(missing):
        print("%d (0x%08x) not pinned: %s" % (v, v, ", ".join(missing[v][:3]) + (" ..." if len(missing[v]) > 3 else "")))
    print("%d unpinned id(s)" % len(missing))
    return 1 if missing else 0


if __name__ == "__main__":
    sys.exit(main(sys.argv[1:]))

#!/usr/bin/env python3
"""Fixes, in place, a copy of an AAR's res folder that Debian's aapt1 refuses (resources made for aapt2):
in layouts "@id/ becomes "@+id/; inside one declare-styleable a repeated <attr name="android:..."/> is dropped;
format="..." is dropped from <attr ... name="android:...">; <id name=.../> becomes <item type="id" .../>;
android:lStar (API 31, newer than framework-res) is dropped from the styleables."""
import os
import re
import sys

ATTR_TAG = re.compile(r'<attr\b[^>]*>')
STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_REF = re.compile(r'[ \t]*<attr\s+name="(android:[^"]*)"\s*/>[ \t]*\n?')


def dedupe(match):
    seen = set()

    def keep(attr):
        if attr.group(1) in seen:
            return ''
        seen.add(attr.group(1))
        return attr.group(0)
    return match.group(1) + ATTR_REF.sub(keep, match.group(2)) + match.group(3)


def fix(path, folder):
    with open(path, encoding='utf-8') as f:
        text = f.read()
    new = text
    if folder.startswith('layout'):
        new = new.replace('"@id/', '"@+id/')
    if folder.startswith('values'):
        new = ATTR_TAG.sub(lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0))
                           if 'name="android:' in m.group(0) else m.group(0), new)
        new = re.sub(r'<id\s+name=', '<item type="id" name=', new)
        new = STYLEABLE.sub(dedupe, new)
        new = re.sub(r'[ \t]*<attr name="android:lStar"/>[ \t]*\n?', '', new)
    if new != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(new)


for folder in os.listdir(sys.argv[1]):
    full = os.path.join(sys.argv[1], folder)
    for name in os.listdir(full):
        if name.endswith('.xml'):
            fix(os.path.join(full, name), folder)

#!/usr/bin/env python3
"""Inlines <macro> resources (which aapt2 2.19 does not know) into their @macro/ references, in one res folder."""
import os
import re
import shutil
import sys

res = sys.argv[1]
macro = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>\n?')
values = {}
texts = {}
for folder, _, names in os.walk(res):
    for name in names:
        if name.endswith('.xml'):
            path = os.path.join(folder, name)
            with open(path, encoding='utf-8') as f:
                texts[path] = f.read()
            values.update(macro.findall(texts[path]))
if values:
    for path, text in texts.items():
        new = re.sub(r'@macro/([\w.]+)', lambda m: values[m.group(1)], macro.sub('\n', text))
        if new != text:
            with open(path, 'w', encoding='utf-8') as f:
                f.write(new)

# The framework table given to aapt2 (Debian's framework-res.apk) is API 29: folders for API 30 and
# up, and the API 31 attribute lStar, are left out of the libraries' resources.
for folder in os.listdir(res):
    if re.search(r'-v(3[0-9])(\b|$)', folder):
        shutil.rmtree(os.path.join(res, folder))
for folder, _, names in os.walk(res):
    for name in names:
        path = os.path.join(folder, name)
        with open(path, encoding='utf-8', errors='surrogateescape') as f:
            text = f.read()
        new = re.sub(r'\s*<attr name="android:lStar"\s*/>|\s+android:lStar="[^"]*"', '', text)
        if new != text:
            with open(path, 'w', encoding='utf-8', errors='surrogateescape') as f:
                f.write(new)

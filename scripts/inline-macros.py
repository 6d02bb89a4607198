#!/usr/bin/env python3
"""Readies one library res folder for aapt2 2.19 and the API 33 framework table: inlines <macro> resources
(which aapt2 2.19 does not know) into their @macro/ references, and drops the folders for API 34 and up."""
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


for folder in os.listdir(res):
    if re.search(r'-v3[4-9]$', folder):
        shutil.rmtree(os.path.join(res, folder))

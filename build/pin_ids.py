#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml so that aapt v1 keeps the ids of R.java.

Run it after adding resources (it reads the library res that build/android_res.py unpacked into
target/aar-res): python3 build/pin_ids.py
- every id that R.java, androidx/recyclerview/R.java and androidx/lifecycle/runtime/R.java name and that
  res/ defines is pinned to R.java's value;
- ids.xml declares each R.id name, since aapt v1 reads public.xml before the layouts;
- anim cannot keep slot 0x7f01 (aapt v1 demands attr or nothing there): it moves to 0x7f02, low bits kept;
- each library type that R.java does not name gets one pinned entry in a free slot, so that aapt puts no
  type into 0x7f01.
"""
import glob, os, re
from xml.etree import ElementTree

ROOT = os.path.abspath(os.path.join(os.path.dirname(__file__), ".."))
RES = os.path.join(ROOT, "src/main/res")
R_FILES = ["com/dalvario/smartfishing_master/R.java", "androidx/recyclerview/R.java",
           "androidx/lifecycle/runtime/R.java"]
MOVED = {"anim": 0x7f020000}
FREE_SLOTS = {"animator": 0x7f030000, "array": 0x7f050000, "bool": 0x7f0b0000, "integer": 0x7f0c0000,
              "interpolator": 0x7f0e0000, "plurals": 0x7f100000, "menu": 0x7f110000, "raw": 0x7f140000,
              "transition": 0x7f160000}
VALUE_TAGS = {"string": "string", "color": "color", "dimen": "dimen", "style": "style", "attr": "attr",
              "integer": "integer", "bool": "bool", "plurals": "plurals", "drawable": "drawable",
              "string-array": "array", "integer-array": "array", "array": "array", "font": "font"}


def defined(res_dirs):
    """(type, name) of every resource the folders define, in the order met."""
    out = {}
    for res in res_dirs:
        for folder in sorted(os.listdir(res)):
            kind = folder.split("-")[0]
            for path in sorted(glob.glob(os.path.join(res, folder, "*"))):
                name = os.path.basename(path).split(".")[0]
                if kind != "values":
                    out.setdefault((kind, name), None)
                if not path.endswith(".xml"):
                    continue
                try:
                    tree = ElementTree.parse(path)
                except ElementTree.ParseError:
                    continue
                for el in tree.iter():
                    for value in el.attrib.values():
                        for new_id in re.findall(r"@\+id/(\w+)", value):
                            out.setdefault(("id", new_id), None)
                if kind != "values":
                    continue
                for el in tree.getroot():
                    name = el.get("name", "")
                    if el.tag == "item" and el.get("type"):
                        out.setdefault((el.get("type"), name), None)
                    elif el.tag in VALUE_TAGS and not name.startswith("android:"):
                        out.setdefault((VALUE_TAGS[el.tag], name), None)
                    elif el.tag == "declare-styleable":
                        for attr in el.findall("attr"):
                            if not attr.get("name", "").startswith("android:"):
                                out.setdefault(("attr", attr.get("name")), None)
    return list(out)


def main():
    res_dirs = [RES] + sorted(glob.glob(os.path.join(ROOT, "target/aar-res/*/res")))
    pins, ids = {}, []
    for rel in R_FILES:
        text = open(os.path.join(ROOT, "src/main/java", rel), encoding="utf-8").read()
        kind = None
        for m in re.finditer(r"class (\w+)|int (\w+)\s*=\s*(\d+);", text):
            if m.group(1):
                kind = m.group(1)
            elif kind != "styleable":
                value = int(m.group(3))
                if kind in MOVED:
                    value = MOVED[kind] | (value & 0xffff)
                pins[(kind, m.group(2))] = value
                if kind == "id":
                    ids.append(m.group(2))
    lines = []
    seen_types = set()
    names = defined(res_dirs) + [("id", i) for i in ids]
    by_key = {(t, n.replace(".", "_")): (t, n) for t, n in names}
    for key, value in sorted(pins.items(), key=lambda kv: kv[1]):
        if key in by_key:
            kind, name = by_key[key]
            lines.append(f'    <public type="{kind}" name="{name}" id="0x{value:08x}" />')
            seen_types.add(kind)
    # A type that res/ defines but none of whose R.java names it holds yet: one entry past R.java's.
    free = dict(FREE_SLOTS)
    for (kind, _), value in pins.items():
        free[kind] = max(free.get(kind, 0), (value & 0xffff0000) | ((value & 0xffff) + 1))
    for kind in sorted({t for t, _ in names} - seen_types):
        if kind not in free:
            raise SystemExit(f"pin_ids: type {kind} has no slot; give it one in FREE_SLOTS")
        first = next(n for t, n in names if t == kind)
        lines.append(f'    <public type="{kind}" name="{first}" id="0x{free[kind]:08x}" />')
    header = '<?xml version="1.0" encoding="utf-8"?>\n<!-- Written by build/pin_ids.py: the ids of R.java. -->\n'
    with open(os.path.join(RES, "values/public.xml"), "w") as f:
        f.write(header + "<resources>\n" + "\n".join(lines) + "\n</resources>\n")
    with open(os.path.join(RES, "values/ids.xml"), "w") as f:
        f.write(header + "<resources>\n" + "\n".join(f'    <item type="id" name="{i}" />' for i in ids)
                + "\n</resources>\n")


if __name__ == "__main__":
    main()

#!/usr/bin/env python3
"""Writes the stub servers' binary files into files/ with plain python3 (no tools needed): solid-colour PNG
wallpapers (360x640), one-frame GIFs (48x48) and a ~3 s silent MP3 (MPEG-1 Layer III, 64 kbit/s mono, 44.1 kHz,
all-zero side info). Run it again to rebuild them; the output is the same every time."""
import os, struct, zlib

HERE = os.path.join(os.path.dirname(os.path.abspath(__file__)), "files")
os.makedirs(HERE, exist_ok=True)


def png(path, w, h, rgb):
    raw = b"".join(b"\x00" + bytes(rgb) * w for _ in range(h))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data) & 0xFFFFFFFF)
    data = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(raw, 9)) + chunk(b"IEND", b""))
    open(path, "wb").write(data)


def gif(path, w, h, rgb):
    # 2-colour palette, every pixel index 0; LZW with min code size 2, emitting a clear code before each
    # pixel run short enough that the code width stays 3 bits.
    out = bytearray(b"GIF89a" + struct.pack("<HHBBB", w, h, 0x80, 0, 0) + bytes(rgb) + b"\x00\x00\x00")
    out += b"\x2c" + struct.pack("<HHHHB", 0, 0, w, h, 0) + b"\x02"
    codes, n = [], w * h
    while n > 0:
        run = min(n, 2)  # clear, pixel, pixel keeps the dictionary below 8 entries
        codes += [4] + [0] * run
        n -= run
    codes.append(5)
    bits = bytearray()
    acc = nbits = 0
    for c in codes:
        acc |= c << nbits
        nbits += 3
        while nbits >= 8:
            bits.append(acc & 0xFF); acc >>= 8; nbits -= 8
    if nbits:
        bits.append(acc & 0xFF)
    for i in range(0, len(bits), 255):
        block = bits[i:i + 255]
        out += bytes([len(block)]) + block
    out += b"\x00\x3b"
    open(path, "wb").write(out)


def mp3(path, seconds):
    frame = b"\xff\xfb\x50\xc4" + b"\x00" * (208 - 4)  # 144*64000/44100 = 208 bytes, no padding
    open(path, "wb").write(frame * int(seconds * 44100 / 1152))


png(os.path.join(HERE, "wallpaper_blue.png"), 360, 640, (3, 70, 148))
png(os.path.join(HERE, "wallpaper_white.png"), 360, 640, (240, 240, 240))
png(os.path.join(HERE, "wallpaper_gold.png"), 360, 640, (219, 161, 1))
png(os.path.join(HERE, "wallpaper_red.png"), 360, 640, (200, 16, 46))
gif(os.path.join(HERE, "gif_blue.gif"), 48, 48, (3, 70, 148))
gif(os.path.join(HERE, "gif_gold.gif"), 48, 48, (219, 161, 1))
mp3(os.path.join(HERE, "silence.mp3"), 3)

#!/usr/bin/env python3
# Makes stubs/server/data/short.mp4, the stand-in's short video: python3 scripts/short-video.py stubs/server/data/short.mp4
# Writes a one-second 16x16 grey H.264 video (uncompressed I_PCM macroblocks) in an MP4 container.
import struct, sys

class Bits:
    def __init__(self): self.bits = []
    def u(self, n, v): self.bits += [(v >> (n - 1 - i)) & 1 for i in range(n)]
    def ue(self, v):
        v += 1; n = v.bit_length(); self.u(n - 1, 0); self.u(n, v)
    def se(self, v): self.ue(2 * v - 1 if v > 0 else -2 * v)
    def align0(self):
        while len(self.bits) % 8: self.bits.append(0)
    def trailing(self): self.bits.append(1); self.align0()
    def bytes(self):
        return bytes(int(''.join(map(str, self.bits[i:i + 8])), 2) for i in range(0, len(self.bits), 8))

def nal(header, rbsp):
    out, zeros = bytearray([header]), 0
    for b in rbsp:
        if zeros >= 2 and b <= 3: out.append(3); zeros = 0
        out.append(b); zeros = zeros + 1 if b == 0 else 0
    return bytes(out)

s = Bits()
s.u(8, 66); s.u(8, 0xC0); s.u(8, 10); s.ue(0); s.ue(0); s.ue(2); s.ue(1); s.u(1, 0)
s.ue(0); s.ue(0); s.u(1, 1); s.u(1, 1); s.u(1, 0); s.u(1, 0); s.trailing()
sps = nal(0x67, s.bytes())
p = Bits()
p.ue(0); p.ue(0); p.u(1, 0); p.u(1, 0); p.ue(0); p.ue(0); p.ue(0); p.u(1, 0); p.u(2, 0)
p.se(0); p.se(0); p.se(0); p.u(1, 1); p.u(1, 0); p.u(1, 0); p.trailing()
pps = nal(0x68, p.bytes())

FRAMES = 10
samples = []
for f in range(FRAMES):
    b = Bits()
    b.ue(0); b.ue(7); b.ue(0); b.u(4, 0); b.ue(f % 2); b.u(1, 0); b.u(1, 0); b.se(0); b.ue(1)
    b.ue(25); b.align0()
    for _ in range(256 + 128): b.u(8, 128)
    b.trailing()
    slice_nal = nal(0x65, b.bytes())
    samples.append(struct.pack('>I', len(slice_nal)) + slice_nal)

def box(kind, *parts): 
    body = b''.join(parts); return struct.pack('>I', 8 + len(body)) + kind + body
def full(kind, version, flags, *parts): return box(kind, struct.pack('>I', (version << 24) | flags), *parts)
matrix = struct.pack('>9I', 0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000)

avcc = box(b'avcC', bytes([1, 66, 0xC0, 10, 0xFF, 0xE1]), struct.pack('>H', len(sps)), sps, b'\x01', struct.pack('>H', len(pps)), pps)
avc1 = box(b'avc1', bytes(6), struct.pack('>H', 1), bytes(16), struct.pack('>HH', 16, 16), struct.pack('>II', 0x480000, 0x480000),
           bytes(4), struct.pack('>H', 1), bytes(32), struct.pack('>Hh', 0x18, -1), avcc)

def moov(offset):
    stbl = box(b'stbl', full(b'stsd', 0, 0, struct.pack('>I', 1), avc1),
               full(b'stts', 0, 0, struct.pack('>III', 1, FRAMES, 1)),
               full(b'stsc', 0, 0, struct.pack('>IIII', 1, 1, FRAMES, 1)),
               full(b'stsz', 0, 0, struct.pack('>II', 0, FRAMES), b''.join(struct.pack('>I', len(x)) for x in samples)),
               full(b'stco', 0, 0, struct.pack('>II', 1, offset)))
    minf = box(b'minf', full(b'vmhd', 0, 1, bytes(8)), box(b'dinf', full(b'dref', 0, 0, struct.pack('>I', 1), full(b'url ', 0, 1))), stbl)
    mdia = box(b'mdia', full(b'mdhd', 0, 0, struct.pack('>IIIIHH', 0, 0, 10, FRAMES, 0x55C4, 0)),
               full(b'hdlr', 0, 0, bytes(4), b'vide', bytes(12), b'VideoHandler\x00'), minf)
    tkhd = full(b'tkhd', 0, 3, struct.pack('>IIIII', 0, 0, 1, 0, 1000), bytes(8), struct.pack('>hhhH', 0, 0, 0, 0), matrix, struct.pack('>II', 16 << 16, 16 << 16))
    mvhd = full(b'mvhd', 0, 0, struct.pack('>IIIIIH', 0, 0, 1000, 1000, 0x10000, 0x100), bytes(10), matrix, bytes(24), struct.pack('>I', 2))
    return box(b'moov', mvhd, box(b'trak', tkhd, mdia))

ftyp = box(b'ftyp', b'isom', struct.pack('>I', 512), b'isomiso2avc1mp41')
head = len(ftyp) + len(moov(0)) + 8
open(sys.argv[1], 'wb').write(ftyp + moov(head) + box(b'mdat', *samples))

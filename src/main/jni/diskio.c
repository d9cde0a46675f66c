/* diskio: block access and deleted-file scans for ext (through the jbd2 journal), FAT and raw
 * devices, and a read-only FUSE view of found files, natives of storage.{ext,fat,generic}. */
#define _GNU_SOURCE
#define FUSE_USE_VERSION 31
#include <jni.h>
#include <fuse3/fuse.h>
#include <ext2fs/ext2fs.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <errno.h>
#include <fcntl.h>
#include <unistd.h>
#include <pthread.h>
#include <spawn.h>
#include <sys/mount.h>
#include <sys/stat.h>
#include <sys/wait.h>

typedef uint64_t u64; typedef uint32_t u32; typedef uint8_t u8;
static u32 le16(const u8 *p) { return p[0] | p[1] << 8; }
static u32 le32(const u8 *p) { return le16(p) | le16(p + 2) << 16; }
static u32 be32(const u8 *p) { return (u32)p[0] << 24 | p[1] << 16 | p[2] << 8 | p[3]; }
#define JMAGIC 0xC03B3998u

/* A journal copy of file system block blk, at journal block jpos, from transaction seq. */
typedef struct { u64 blk; u32 jpos, seq, desc, esc; } Tag;
/* A regular-file inode seen in the journal: its newest live copy (raw), whether its newest copy
 * is unlinked (del), and the newest name a journaled directory block gives it. */
typedef struct { u32 ino, seq, nseq, dir, del, has; u64 dblk; u8 raw[128]; char name[256]; } Rec;
typedef struct { u32 ino, len; u64 blk; } Dext;

typedef struct {
	int fd, bs, refs, uid, gid, mode;
	u64 nblk, off0;               /* block n is at byte off0 + n * bs */
	pthread_mutex_t mu;
	ext2_filsys fs;               /* ext */
	int bitmaps, tagsz, csum, csum3, is64;
	u64 *jmap; u32 jlen, jfirst;
	Tag *tags; size_t ntags;
	Rec *recs; u32 rcap, nrec;
	Dext *dext; size_t ndext;
	u8 *fat; u32 fatlen, fbits, nclus, rootclus; u64 rootoff, rootlen;  /* FAT */
} H;
#define HP(h) ((H *)(intptr_t)(h))

static H *hnew(const char *path) {
	int fd = path ? open(path, O_RDONLY | O_CLOEXEC) : -1;
	if (fd < 0) return NULL;
	H *h = calloc(1, sizeof *h);
	h->fd = fd; h->refs = 1; h->mode = 0444;
	pthread_mutex_init(&h->mu, NULL);
	return h;
}
static void hfree(void **p) { free(*p); *p = NULL; }
static void hput(H *h) {
	if (!h || __atomic_sub_fetch(&h->refs, 1, __ATOMIC_SEQ_CST)) return;
	if (h->fs) ext2fs_close_free(&h->fs);
	close(h->fd);
	free(h->jmap); free(h->tags); free(h->recs); free(h->dext); free(h->fat); free(h);
}

/* One block into buf, zero-filled past the end of the device; bytes read, or <= 0. */
static int rdb(H *h, u64 blk, u8 *buf) {
	if (blk >= h->nblk) return -1;
	ssize_t n = pread(h->fd, buf, h->bs, h->off0 + blk * h->bs);
	if (n > 0 && n < h->bs) memset(buf + n, 0, h->bs - n);
	return n;
}
static jlong readblock(JNIEnv *e, H *h, jlong blk, jbyteArray arr) {
	u8 *b = malloc(h->bs);
	int n = rdb(h, blk, b), len = (*e)->GetArrayLength(e, arr);
	if (n > 0) (*e)->SetByteArrayRegion(e, arr, 0, len < h->bs ? len : h->bs, (jbyte *)b);
	free(b);
	return n;
}

/* Standard UTF-8 (any bytes) to a Java string. */
static jstring jstr(JNIEnv *e, const char *s) {
	const u8 *p = (const u8 *)s;
	jchar *u = malloc(2 * strlen(s) + 2);
	size_t k = 0;
	while (*p) {
		u32 c = *p++, x = c >= 0xF0 ? 3 : c >= 0xE0 ? 2 : c >= 0xC0 ? 1 : 0;
		if ((c >= 0x80 && c < 0xC0) || c >= 0xF8) { u[k++] = 0xFFFD; continue; }
		if (x) c &= 0x7F >> (x + 1);
		for (; x; x--) {
			if ((*p & 0xC0) != 0x80) { c = 0xFFFD; break; }
			c = c << 6 | (*p++ & 0x3F);
		}
		if (c >= 0x10000) { c -= 0x10000; u[k++] = 0xD800 | c >> 10; c = 0xDC00 | (c & 0x3FF); }
		u[k++] = c;
	}
	jstring r = (*e)->NewString(e, u, k);
	free(u);
	return r;
}
static char *put8(char *p, u32 c) {
	if (c < 0x80) *p++ = c;
	else if (c < 0x800) *p++ = 0xC0 | c >> 6, *p++ = 0x80 | (c & 0x3F);
	else if (c < 0x10000) *p++ = 0xE0 | c >> 12, *p++ = 0x80 | (c >> 6 & 0x3F), *p++ = 0x80 | (c & 0x3F);
	else *p++ = 0xF0 | c >> 18, *p++ = 0x80 | (c >> 12 & 0x3F), *p++ = 0x80 | (c >> 6 & 0x3F), *p++ = 0x80 | (c & 0x3F);
	return p;
}

/* Block lists go to a BlockVisitor (e set) or into pairs (physical, logical) for FUSE. */
typedef struct { JNIEnv *e; jobject v; jmethodID m; u64 lim, n, cap, *a; } Em;
static void emit(H *h, Em *m, u64 phys, u64 log) {
	if (log >= m->lim || phys >= h->nblk) return;
	if (m->e) (*m->e)->CallVoidMethod(m->e, m->v, m->m, (jlong)phys, (jlong)log);
	else {
		if (m->n == m->cap) m->a = realloc(m->a, (m->cap = m->cap * 2 + 64) * 16);
		m->a[2 * m->n] = phys; m->a[2 * m->n + 1] = log;
	}
	m->n++;
}

/* ---- ext ---- */

static int jcb(ext2_filsys fs, blk64_t *b, e2_blkcnt_t n, blk64_t r, int o, void *p) {
	H *h = p;
	if (n >= 0 && n < h->jlen) h->jmap[n] = *b;
	return 0;
}
/* Maps the internal journal and reads its superblock; 0 on success. */
static int jload(H *h) {
	struct ext2_inode in;
	u32 ino = h->fs->super->s_journal_inum;
	if (h->jmap) return 0;
	if (!ino || ext2fs_read_inode(h->fs, ino, &in)) return 3;
	h->jlen = EXT2_I_SIZE(&in) / h->bs;
	h->jmap = calloc(h->jlen + 1, 8);
	u8 *b = malloc(h->bs);
	int ok = h->jlen > 1 && !ext2fs_block_iterate3(h->fs, ino, BLOCK_FLAG_READ_ONLY | BLOCK_FLAG_DATA_ONLY, NULL, jcb, h)
		&& rdb(h, h->jmap[0], b) > 0 && be32(b) == JMAGIC && (be32(b + 4) == 3 || be32(b + 4) == 4);
	if (ok) {
		u32 inc = be32(b + 4) == 4 ? be32(b + 0x28) : 0;
		if (be32(b + 0x10) < h->jlen) h->jlen = be32(b + 0x10);
		h->jfirst = be32(b + 0x14);
		h->csum = inc & 0x18; h->csum3 = inc & 0x10; h->is64 = inc & 2;
		h->tagsz = h->csum3 ? 16 : (h->is64 ? 12 : 8) + (inc & 8 ? 2 : 0);
		ok = h->jfirst && h->jfirst < h->jlen;
	}
	free(b);
	if (!ok) hfree((void **)&h->jmap);
	return ok ? 0 : 4;
}
static int rdj(H *h, u32 j, u8 *b) { return j < h->jlen && h->jmap[j] ? rdb(h, h->jmap[j], b) : -1; }
static int rdtag(H *h, Tag *t, u8 *b) {
	int n = rdj(h, t->jpos, b);
	if (n > 0 && t->esc) b[0] = 0xC0, b[1] = 0x3B, b[2] = 0x39, b[3] = 0x98;
	return n;
}

static int byseq(const void *a, const void *b) {
	const Tag *x = a, *y = b;
	return x->seq != y->seq ? (x->seq < y->seq ? -1 : 1) : (x->jpos > y->jpos) - (x->jpos < y->jpos);
}
static int byblk(const void *a, const void *b) {
	const Tag *x = a, *y = b;
	return x->blk != y->blk ? (x->blk < y->blk ? -1 : 1) : (x->seq > y->seq) - (x->seq < y->seq);
}

/* Finds every descriptor block in the journal area and records the blocks it tags. A tag is
 * dropped when a journal block of a later write lies between its descriptor and its data. */
static int jtags(H *h, JNIEnv *e, jobject pl, jmethodID pm) {
	u8 *b = malloc(h->bs), *meta = calloc(h->jlen, 1);
	size_t cap = 0, n = 0, k;
	for (u32 j = h->jfirst; j < h->jlen; j++) {
		if (pl && !(j & 255)) {
			(*e)->CallVoidMethod(e, pl, pm, (jlong)h->jlen, (jlong)j, 1, (jlong)0);
			if ((*e)->ExceptionCheck(e)) break;
		}
		if (rdj(h, j, b) <= 0 || be32(b) != JMAGIC) continue;
		meta[j] = 1;
		if (be32(b + 4) != 1) continue;
		u32 seq = be32(b + 8), d = j, end = h->bs - (h->csum ? 4 : 0);
		for (u32 o = 12; o + h->tagsz <= end;) {
			u8 *t = b + o;
			u32 fl = h->csum3 ? be32(t + 4) : (u32)t[6] << 8 | t[7];
			d = d + 1 < h->jlen ? d + 1 : h->jfirst;
			if (n == cap) h->tags = realloc(h->tags, (cap = cap * 2 + 256) * sizeof(Tag));
			h->tags[n++] = (Tag){ be32(t) | (h->is64 ? (u64)be32(t + 8) << 32 : 0), d, seq, j, fl & 1 };
			o += h->tagsz + (fl & 2 ? 0 : 16);
			if (fl & 8) break;
		}
	}
	for (size_t i = k = 0; i < n; i++) {
		Tag *t = &h->tags[i];
		u32 j = t->desc, bad = t->blk >= h->nblk;
		do { j = j + 1 < h->jlen ? j + 1 : h->jfirst; bad |= meta[j]; } while (j != t->jpos && !bad);
		if (!bad) h->tags[k++] = *t;
	}
	h->ntags = k;
	free(b); free(meta);
	return !(*e)->ExceptionCheck(e);
}

/* The newest journal copy of blk that passes want (1: extent node with entries, 2: any nonzero
 * word), else the block on disk. */
static int nonzero(const u8 *b, int n) { for (int i = 0; i < n; i += 4) if (le32(b + i)) return 1; return 0; }
static int jcopy(H *h, u64 blk, u8 *b, int want) {
	Tag key = { blk, 0, 0, 0, 0 };
	size_t lo = 0, hi = h->ntags, end;
	while (lo < hi) { size_t m = (lo + hi) / 2; if (byblk(&h->tags[m], &key) < 0) lo = m + 1; else hi = m; }
	for (end = lo; end < h->ntags && h->tags[end].blk == blk; end++) ;
	while (end-- > lo)
		if (rdtag(h, &h->tags[end], b) > 0 && (want == 1 ? le16(b) == 0xF30A && le16(b + 2) : nonzero(b, h->bs))) return 1;
	return rdb(h, blk, b) > 0;
}

static Rec *rget(H *h, u32 ino, int add) {
	if (add && 2 * (h->nrec + 1) > h->rcap) {
		Rec *o = h->recs;
		u32 oc = h->rcap;
		h->recs = calloc(h->rcap = oc ? oc * 2 : 1024, sizeof(Rec));
		h->nrec = 0;
		for (u32 i = 0; i < oc; i++) if (o[i].ino) *rget(h, o[i].ino, 1) = o[i];
		free(o);
	}
	for (u32 i = h->rcap ? ino * 2654435761u & (h->rcap - 1) : 0; h->rcap; i = (i + 1) & (h->rcap - 1)) {
		if (h->recs[i].ino == ino) return &h->recs[i];
		if (!h->recs[i].ino) {
			if (!add) return NULL;
			h->nrec++; h->recs[i].ino = ino;
			return &h->recs[i];
		}
	}
	return NULL;
}

static void extwalk(H *h, const u8 *n, int space, int lvl, Em *m) {
	u32 cnt = le16(n + 2), d = le16(n + 6);
	if (le16(n) != 0xF30A || lvl > 5 || cnt > (u32)(space - 12) / 12) return;
	for (u32 i = 0; i < cnt; i++) {
		const u8 *x = n + 12 + 12 * i;
		if (!d) {
			u32 lb = le32(x), len = le16(x + 4);
			u64 pb = (u64)le16(x + 6) << 32 | le32(x + 8);
			if (len > 32768) len -= 32768;
			for (u32 k = 0; k < len && lb + k < m->lim; k++) emit(h, m, pb + k, lb + k);
		} else if (le32(x) < m->lim) {
			u8 *b = malloc(h->bs);
			if (jcopy(h, (u64)le16(x + 8) << 32 | le32(x + 4), b, 1)) extwalk(h, b, h->bs, lvl + 1, m);
			free(b);
		}
	}
}
static void indwalk(H *h, u64 blk, int lvl, u64 *lb, Em *m) {
	u64 per = h->bs / 4, span = lvl == 1 ? per : lvl == 2 ? per * per : per * per * per;
	u8 *b = blk && blk < h->nblk && *lb < m->lim ? malloc(h->bs) : NULL;
	if (!b || !jcopy(h, blk, b, 2)) { free(b); *lb += span; return; }
	for (u64 i = 0; i < per; i++)
		if (lvl == 1) { if (le32(b + 4 * i)) emit(h, m, le32(b + 4 * i), *lb); ++*lb; }
		else indwalk(h, le32(b + 4 * i), lvl - 1, lb, m);
	free(b);
}
static u64 isize(const u8 *r) { return le32(r + 4) | (u64)le32(r + 108) << 32; }
static int hasblocks(const u8 *r) {
	u32 f = le32(r + 32);
	if (f & EXT4_INLINE_DATA_FL) return 0;
	if (f & EXT4_EXTENTS_FL) return le16(r + 40) == 0xF30A && le16(r + 42);
	for (int i = 0; i < 15; i++) if (le32(r + 40 + 4 * i)) return 1;
	return 0;
}
/* Blocks of an inode as its newest live journal copy has them (else as on disk). */
static void extenum(H *h, u32 ino, Em *m) {
	Rec *r = rget(h, ino, 0);
	struct ext2_inode in;
	const u8 *raw;
	if (r) raw = r->raw;
	else if (ino && ino <= h->fs->super->s_inodes_count && !ext2fs_read_inode(h->fs, ino, &in)) raw = (u8 *)&in;
	else return;
	m->lim = (isize(raw) + h->bs - 1) / h->bs;
	if (le32(raw + 32) & EXT4_INLINE_DATA_FL) return;
	if (le32(raw + 32) & EXT4_EXTENTS_FL) { extwalk(h, raw + 40, 60, 0, m); return; }
	u64 lb = 12;
	for (int i = 0; i < 12; i++) if (le32(raw + 40 + 4 * i)) emit(h, m, le32(raw + 40 + 4 * i), i);
	for (int i = 0; i < 3; i++) indwalk(h, le32(raw + 88 + 4 * i), i + 1, &lb, m);
}

/* First inode number (0-based) in blk when blk is in an inode table, else -1. */
static long long itab(H *h, u64 blk) {
	ext2_filsys fs = h->fs;
	for (dgrp_t g = 0; g < fs->group_desc_count; g++) {
		u64 s = ext2fs_inode_table_loc(fs, g);
		if (blk >= s && blk < s + fs->inode_blocks_per_group)
			return (long long)g * fs->super->s_inodes_per_group + (blk - s) * (h->bs / EXT2_INODE_SIZE(fs->super));
	}
	return -1;
}
static void inodes(H *h, u8 *b, u64 first, u32 seq) {
	int isz = EXT2_INODE_SIZE(h->fs->super);
	for (int i = 0; i < h->bs / isz; i++) {
		u8 *p = b + i * isz;
		u32 ino = first + i + 1, mode = le16(p), links = le16(p + 26), f = le32(p + 32);
		if (ino > h->fs->super->s_inodes_count) break;
		if (LINUX_S_ISDIR(mode) && links) {
			int ext = f & EXT4_EXTENTS_FL, n = ext ? (le16(p + 40) == 0xF30A && !le16(p + 46) ? le16(p + 42) : 0) : 12;
			for (int k = 0; k < n && k < (ext ? 4 : 12); k++) {
				const u8 *x = p + 52 + 12 * k;
				Dext d = ext ? (Dext){ ino, le16(x + 4) & 0x7FFF, (u64)le16(x + 6) << 32 | le32(x + 8) } : (Dext){ ino, 1, le32(p + 40 + 4 * k) };
				if (!d.blk) continue;
				if (h->ndext % 256 == 0) h->dext = realloc(h->dext, (h->ndext + 256) * sizeof(Dext));
				h->dext[h->ndext++] = d;
			}
		}
		Rec *r = rget(h, ino, LINUX_S_ISREG(mode) && links);
		if (!r) continue;
		r->del = !links;
		if (LINUX_S_ISREG(mode) && links && (hasblocks(p) || !r->has)) {
			memcpy(r->raw, p, 128);
			r->has = hasblocks(p); r->seq = seq;
		}
	}
}
static int dirent_ok(H *h, const u8 *x, u32 room) {
	u32 ino = le32(x), rl = le16(x + 4), nl = x[6];
	return rl >= 8 && !(rl & 3) && rl <= room && (!ino || (nl && 8 + nl <= rl && ino <= h->fs->super->s_inodes_count
		&& !memchr(x + 8, 0, nl) && !memchr(x + 8, '/', nl)));
}
static void dname(H *h, const u8 *x, u32 seq, u32 dir, u64 blk) {
	Rec *r = rget(h, le32(x), 0);
	if (!r || r->nseq > seq || (ext2fs_has_feature_filetype(h->fs->super) && x[7] != EXT2_FT_REG_FILE)) return;
	memcpy(r->name, x + 8, x[6]); r->name[x[6]] = 0;
	r->nseq = seq; r->dir = dir; r->dblk = blk;
}
/* Names in a journaled directory block: live entries, and deleted ones left in their slack. */
static void dirblock(H *h, const u8 *b, u32 seq, u64 blk) {
	u32 o = 0, live = 0, dir = 0;
	for (; o < (u32)h->bs; o += le16(b + o + 4)) {
		if (!dirent_ok(h, b + o, h->bs - o)) return;
		live += le32(b + o) != 0;
	}
	if (!live) return;
	if (b[6] == 1 && b[8] == '.') dir = le32(b);
	for (o = 0; o < (u32)h->bs; o += le16(b + o + 4)) {
		u32 rl = le16(b + o + 4), q = (8 + b[o + 6] + 3) & ~3u;
		if (le32(b + o)) dname(h, b + o, seq, dir, blk);
		while (q + 12 <= rl)
			if (le32(b + o + q) && b[o + q + 6] && dirent_ok(h, b + o + q, rl - q)) {
				dname(h, b + o + q, seq, dir, blk);
				q += (8 + b[o + q + 6] + 3) & ~3u;
			} else q += 4;
	}
}

static jboolean extscan(JNIEnv *e, H *h, jobject nl, jobject pl) {
	jmethodID nm = (*e)->GetMethodID(e, (*e)->GetObjectClass(e, nl), "onNodeFound", "(ILjava/lang/String;Ljava/lang/String;IIJ)V");
	jmethodID pm = pl ? (*e)->GetMethodID(e, (*e)->GetObjectClass(e, pl), "onProgress", "(JJIJ)V") : NULL;
	if (!nm || (pl && !pm) || jload(h)) return 0;
	hfree((void **)&h->tags); hfree((void **)&h->recs); hfree((void **)&h->dext);
	h->ntags = h->rcap = h->nrec = h->ndext = 0;
	if (!jtags(h, e, pl, pm)) { h->ntags = 0; return 0; }
	qsort(h->tags, h->ntags, sizeof(Tag), byseq);
	u8 *b = malloc(h->bs);
	for (int pass = 0; pass < 2; pass++)
		for (size_t i = 0; i < h->ntags && !(*e)->ExceptionCheck(e); i++) {
			Tag *t = &h->tags[i];
			long long first = itab(h, t->blk);
			if (pl && !(i & 63)) (*e)->CallVoidMethod(e, pl, pm, (jlong)h->ntags * 2, (jlong)(pass * h->ntags + i), 3, (jlong)i * h->bs);
			if ((first >= 0) != !pass || rdtag(h, t, b) <= 0) continue;
			if (pass) dirblock(h, b, t->seq, t->blk);
			else inodes(h, b, first, t->seq);
		}
	free(b);
	qsort(h->tags, h->ntags, sizeof(Tag), byblk);
	for (u32 i = 0; i < h->rcap && !(*e)->ExceptionCheck(e); i++) {
		Rec *r = &h->recs[i];
		char nm2[32], *path = NULL;
		if (!r->ino || !r->del) continue;
		for (size_t k = 0; !r->dir && k < h->ndext; k++)
			if (r->dblk >= h->dext[k].blk && r->dblk < h->dext[k].blk + h->dext[k].len) r->dir = h->dext[k].ino;
		if (r->dir) ext2fs_get_pathname(h->fs, r->dir, 0, &path);
		snprintf(nm2, sizeof nm2, "inode-%u", r->ino);
		jstring n = jstr(e, r->name[0] ? r->name : nm2), p = jstr(e, path ? path : "");
		(*e)->CallVoidMethod(e, nl, nm, (jint)r->ino, n, p, r->has ? 0 : 1, (jint)le16(r->raw + 26), (jlong)isize(r->raw));
		(*e)->DeleteLocalRef(e, n); (*e)->DeleteLocalRef(e, p);
		ext2fs_free_mem(&path);
	}
	return !(*e)->ExceptionCheck(e);
}

/* ---- FAT: block n is data cluster n + 2 ---- */

static u32 fatget(H *h, u32 c) {
	u64 o = h->fbits == 12 ? c + c / 2 : (u64)c * h->fbits / 8;
	if (c < 2 || c >= h->nclus + 2 || o + (h->fbits == 32 ? 4 : 2) > h->fatlen) return 0;
	u32 v = le32(h->fat + o);
	return h->fbits == 12 ? (c & 1 ? v >> 4 : v) & 0xFFF : h->fbits == 16 ? v & 0xFFFF : v & 0x0FFFFFFF;
}
static H *fatopen(const char *path) {
	H *h = hnew(path);
	u8 b[512];
	if (!h) return NULL;
	if (pread(h->fd, b, 512, 0) == 512 && b[510] == 0x55 && b[511] == 0xAA) {
		u32 bps = le16(b + 11), spc = b[13], rsv = le16(b + 14), nf = b[16], re = le16(b + 17);
		u32 ts = le16(b + 19) ? le16(b + 19) : le32(b + 32), fsz = le16(b + 22) ? le16(b + 22) : le32(b + 36);
		u32 rs = (re * 32 + bps - 1) / (bps ? bps : 1), ds = rsv + nf * fsz + rs;
		if (bps >= 512 && bps <= 4096 && !(bps & (bps - 1)) && spc && !(spc & (spc - 1)) && nf && fsz && rsv && ts > ds) {
			h->nclus = h->nblk = (ts - ds) / spc;
			h->fbits = h->nclus < 4085 ? 12 : h->nclus < 65525 ? 16 : 32;
			h->rootclus = h->fbits == 32 ? le32(b + 44) : 0;
			h->bs = bps * spc; h->off0 = (u64)ds * bps;
			h->rootoff = (u64)(rsv + nf * fsz) * bps; h->rootlen = (u64)rs * bps;
			h->fat = calloc((h->fatlen = fsz * bps) + 4, 1);
			if (pread(h->fd, h->fat, h->fatlen, (u64)rsv * bps) == h->fatlen && (h->fbits == 32 ? h->rootclus >= 2 : re)) return h;
		}
	}
	hput(h);
	return NULL;
}
/* A directory's bytes: the fixed root (c 0), its cluster chain, or its first cluster only. */
static u8 *fatdir(H *h, u32 c, int one, size_t *len) {
	u8 *d = NULL;
	size_t n = 0;
	if (!c) {
		d = calloc(h->rootlen + 1, 1);
		*len = pread(h->fd, d, h->rootlen, h->rootoff) == (ssize_t)h->rootlen ? h->rootlen : 0;
		return d;
	}
	for (; c >= 2 && c < h->nclus + 2 && n * h->bs < (2u << 20); c = one ? 0 : fatget(h, c), n++) {
		d = realloc(d, (n + 1) * h->bs);
		if (rdb(h, c - 2, d + n * h->bs) <= 0) break;
	}
	*len = n * h->bs;
	return d;
}
static void fatenum(H *h, u32 c, u64 size, Em *m) {
	m->lim = (size + h->bs - 1) / h->bs;
	int contiguous = !fatget(h, c);
	for (u64 i = 0; i < m->lim && c >= 2 && c < h->nclus + 2; i++, c = contiguous ? c + 1 : fatget(h, c)) emit(h, m, c - 2, i);
}
typedef struct { JNIEnv *e; jobject l; jmethodID m; } Fcb;
static void fatscan(H *h, Fcb *cb, u32 c, int one, const char *path, int depth) {
	static const u8 lo[13] = { 1, 3, 5, 7, 9, 14, 16, 18, 20, 22, 24, 28, 30 };
	size_t len;
	u8 *d = fatdir(h, c, one, &len);
	u32 lfn[260], nl = 0, ldel = 0;
	for (size_t o = 0; o + 32 <= len && d[o] && !(*cb->e)->ExceptionCheck(cb->e); o += 32) {
		u8 *x = d + o;
		u32 del = x[0] == 0xE5, at = x[11];
		char name[1024], *p = name, sub[4096];
		if (at == 0x0F) {
			if (!nl || del != ldel || (!del && x[0] & 0x40)) nl = 0, ldel = del;
			if (nl + 13 < 260) {
				memmove(lfn + 13, lfn, nl * 4);
				for (int k = 0; k < 13; k++) lfn[k] = le16(x + lo[k]);
				nl += 13;
			}
			continue;
		}
		if (nl && del == ldel)
			for (u32 k = 0, u; k < nl && (u = lfn[k]) && u != 0xFFFF; k++) {
				if (u >= 0xD800 && u < 0xDC00 && k + 1 < nl && lfn[k + 1] >= 0xDC00 && lfn[k + 1] < 0xE000)
					u = 0x10000 + ((u - 0xD800) << 10) + (lfn[++k] - 0xDC00);
				p = put8(p, u);
			}
		else
			for (int k = 0; k < 11; k++) {
				u32 ch = k == 0 && del ? '_' : k == 0 && x[0] == 5 ? 0xE5 : x[k];
				if (k == 8 && x[8] != ' ') *p++ = '.';
				if (ch != ' ') p = put8(p, ch >= 'A' && ch <= 'Z' && x[12] & (k < 8 ? 8 : 16) ? ch + 32 : ch);
			}
		*p = 0; nl = 0;
		if (at & 8 || !name[0]) continue;
		u32 cl = le16(x + 26) | (h->fbits == 32 ? le16(x + 20) << 16 : 0), size = le32(x + 28);
		snprintf(sub, sizeof sub, "%s/%s", strcmp(path, "/") ? path : "", name);
		if (at & 0x10) {
			if (strcmp(name, ".") && strcmp(name, "..") && depth < 16 && cl >= 2 && (!del || !fatget(h, cl)))
				fatscan(h, cb, cl, del || one, sub, depth + 1);
		} else if (del) {
			jstring n = jstr(cb->e, name), pp = jstr(cb->e, path);
			(*cb->e)->CallVoidMethod(cb->e, cb->l, cb->m, (jint)cl, n, pp, cl >= 2 && cl < h->nclus + 2 && size ? 0 : 1, 0, (jlong)size);
			(*cb->e)->DeleteLocalRef(cb->e, n); (*cb->e)->DeleteLocalRef(cb->e, pp);
		}
	}
	free(d);
}

/* ---- FUSE: files named by FileObject.buildKey, "/T:OFFSET:INDEX:SIZE[.ext]" ---- */

typedef struct { int t; u64 off, idx, size, n, *phys; } Fo;
static int fkey(const char *s, Fo *k) {
	int n = 0;
	unsigned long long a, b, c;
	if (sscanf(s, "/%d:%llu:%llu:%llu%n", &k->t, &a, &b, &c, &n) < 4 || (s[n] && s[n] != '.') || k->t < 0 || k->t > 1) return -ENOENT;
	k->off = a; k->idx = b; k->size = c;
	return 0;
}
static H *fh(void) { return fuse_get_context()->private_data; }
static int f_getattr(const char *s, struct stat *st, struct fuse_file_info *fi) {
	H *h = fh();
	Fo k;
	memset(st, 0, sizeof *st);
	st->st_uid = h->uid; st->st_gid = h->gid; st->st_nlink = 1;
	if (!strcmp(s, "/")) { st->st_mode = S_IFDIR | 0755; st->st_nlink = 2; return 0; }
	if (fkey(s, &k)) return -ENOENT;
	st->st_mode = S_IFREG | (h->mode & 0777); st->st_size = k.size;
	return 0;
}
static int f_readdir(const char *s, void *buf, fuse_fill_dir_t fill, off_t o, struct fuse_file_info *fi, enum fuse_readdir_flags fl) {
	fill(buf, ".", NULL, 0, 0); fill(buf, "..", NULL, 0, 0);
	return 0;
}
static int bylog(const void *a, const void *b) { const u64 *x = a, *y = b; return (x[1] > y[1]) - (x[1] < y[1]); }
static int f_open(const char *s, struct fuse_file_info *fi) {
	H *h = fh();
	Fo k, *f;
	Em m = { 0 };
	if (fkey(s, &k)) return -ENOENT;
	if ((fi->flags & O_ACCMODE) != O_RDONLY) return -EROFS;
	if (k.t == 1) {
		if (!h->fs && !h->fat) return -ENOENT;
		pthread_mutex_lock(&h->mu);
		if (h->fs) extenum(h, k.off, &m); else fatenum(h, k.off, k.size, &m);
		pthread_mutex_unlock(&h->mu);
		qsort(m.a, m.n, 16, bylog);
		for (u64 i = 0; i < m.n; i++) m.a[i] = m.a[2 * i];
	}
	*(f = malloc(sizeof *f)) = k;
	f->n = m.n; f->phys = m.a;
	fi->fh = (uintptr_t)f;
	return 0;
}
static int f_read(const char *s, char *buf, size_t len, off_t pos, struct fuse_file_info *fi) {
	H *h = fh();
	Fo *f = (Fo *)(uintptr_t)fi->fh;
	size_t done = 0;
	if ((u64)pos >= f->size) return 0;
	if (len > f->size - pos) len = f->size - pos;
	while (done < len) {
		u64 at = pos + done, bi = (at + (f->t ? 0 : f->idx)) / h->bs, in = (at + (f->t ? 0 : f->idx)) % h->bs;
		size_t n = h->bs - in < len - done ? h->bs - in : len - done;
		u64 blk = f->t ? (bi < f->n ? f->phys[bi] : h->nblk) : f->off + bi;
		ssize_t r = blk < h->nblk ? pread(h->fd, buf + done, n, h->off0 + blk * h->bs + in) : 0;
		if (r <= 0) break;
		done += r;
	}
	return done;
}
static int f_release(const char *s, struct fuse_file_info *fi) {
	Fo *f = (Fo *)(uintptr_t)fi->fh;
	free(f->phys); free(f);
	return 0;
}
static const struct fuse_operations fops = { .getattr = f_getattr, .readdir = f_readdir, .open = f_open, .read = f_read, .release = f_release };

/* Serves the FUSE view at target until it is unmounted; 0 then, else nonzero. */
static int meta(H *h) {
	pthread_mutex_lock(&h->mu);
	if (!h->bitmaps) h->bitmaps = !ext2fs_read_bitmaps(h->fs);
	pthread_mutex_unlock(&h->mu);
	return h->bitmaps ? 0 : 2;
}

static jint fmount(JNIEnv *e, H *h, jstring target, jint uid, jint gid, jint mode) {
	char *av[] = { "undelete", "-o", geteuid() ? "ro,fsname=undelete" : "ro,allow_other,fsname=undelete", NULL };
	struct fuse_args a = FUSE_ARGS_INIT(3, av);
	const char *t = target ? (*e)->GetStringUTFChars(e, target, 0) : NULL;
	int r = -1;
	h->uid = uid; h->gid = gid; h->mode = mode;
	__atomic_add_fetch(&h->refs, 1, __ATOMIC_SEQ_CST);
	struct fuse *f = t ? fuse_new(&a, &fops, sizeof fops, h) : NULL;
	if (f && !fuse_mount(f, t)) { r = fuse_loop(f); fuse_unmount(f); }
	if (f) fuse_destroy(f);
	fuse_opt_free_args(&a);
	if (t) (*e)->ReleaseStringUTFChars(e, target, t);
	hput(h);
	return r;
}

/* ---- JNI ---- */

#define EXT(t, n) JNIEXPORT t JNICALL Java_fennevio_apps_undelete_storage_ext_ExtFileSystem_##n
#define FAT(t, n) JNIEXPORT t JNICALL Java_fennevio_apps_undelete_storage_fat_FatFileSystem_##n
#define GEN(t, n) JNIEXPORT t JNICALL Java_fennevio_apps_undelete_storage_generic_GenericFileSystem_##n
#define COMMON(C) \
	C(jlong, nativeGetBlockSize)(JNIEnv *e, jobject o, jlong h) { return HP(h)->bs; } \
	C(jlong, nativeGetBlocksCount)(JNIEnv *e, jobject o, jlong h) { return HP(h)->nblk; } \
	C(jlong, nativeClose)(JNIEnv *e, jobject o, jlong h) { hput(HP(h)); return 0; } \
	C(jint, nativeMount)(JNIEnv *e, jobject o, jlong h, jstring s, jstring t, jint u, jint g, jint m) { return fmount(e, HP(h), t, u, g, m); }
COMMON(EXT)
COMMON(FAT)
COMMON(GEN)
#define STR(s) const char *s##_ = s ? (*e)->GetStringUTFChars(e, s, 0) : NULL
#define REL(s) if (s) (*e)->ReleaseStringUTFChars(e, s, s##_)

/* ext: handle 0 when the device holds no ext file system. */
EXT(jlong, nativeOpen)(JNIEnv *e, jclass c, jstring path) {
	STR(path);
	H *h = hnew(path_);
	if (h && !ext2fs_open(path_, EXT2_FLAG_64BITS, 0, 0, unix_io_manager, &h->fs)) {
		h->bs = h->fs->blocksize; h->nblk = ext2fs_blocks_count(h->fs->super);
	} else hput(h), h = NULL;
	REL(path);
	return (intptr_t)h;
}
/* 0 on success, as ResultCode.Success. */
EXT(jlong, nativeReadBlock)(JNIEnv *e, jobject o, jlong h, jlong blk, jbyteArray b) { return readblock(e, HP(h), blk, b) > 0 ? 0 : 1; }
EXT(jint, nativeLoadSuperBlock)(JNIEnv *e, jobject o, jlong h) { return HP(h)->fs->super->s_magic == EXT2_SUPER_MAGIC ? 0 : 1; }
EXT(jint, nativeLoadMetaData)(JNIEnv *e, jobject o, jlong h) { return meta(HP(h)); }
EXT(jint, nativeReadJournal)(JNIEnv *e, jobject o, jlong h) {
	pthread_mutex_lock(&HP(h)->mu);
	int r = jload(HP(h));
	pthread_mutex_unlock(&HP(h)->mu);
	return r;
}
/* 1 allocated, 0 free, -1 unknown. */
EXT(jint, nativeGetBlockAllocation)(JNIEnv *e, jobject o, jlong h, jlong blk) {
	if (blk < 0 || (u64)blk >= HP(h)->nblk || meta(HP(h))) return -1;
	return blk < HP(h)->fs->super->s_first_data_block || ext2fs_test_block_bitmap2(HP(h)->fs->block_map, blk) ? 1 : 0;
}
EXT(jboolean, nativeScanJournalForDeletedFiles)(JNIEnv *e, jobject o, jlong h, jobject nl, jobject pl) {
	pthread_mutex_lock(&HP(h)->mu);
	jboolean r = nl && extscan(e, HP(h), nl, pl);
	pthread_mutex_unlock(&HP(h)->mu);
	return r;
}
static Em visitor(JNIEnv *e, jobject v) {
	Em m = { e, v, v ? (*e)->GetMethodID(e, (*e)->GetObjectClass(e, v), "onEnumBlock", "(JJ)V") : NULL };
	return m;
}
EXT(jlong, nativeEnumBlocks)(JNIEnv *e, jobject o, jlong h, jint ino, jobject v) {
	Em m = visitor(e, v);
	if (!m.m) return 0;
	pthread_mutex_lock(&HP(h)->mu);
	extenum(HP(h), ino, &m);
	pthread_mutex_unlock(&HP(h)->mu);
	return m.n;
}

/* FAT */
FAT(jlong, nativeOpen)(JNIEnv *e, jclass c, jstring path) { STR(path); H *h = fatopen(path_); REL(path); return (intptr_t)h; }
/* Bytes read, 0 on failure. */
FAT(jlong, nativeReadBlock)(JNIEnv *e, jobject o, jlong h, jlong blk, jbyteArray b) { jlong n = readblock(e, HP(h), blk, b); return n > 0 ? n : 0; }
FAT(jint, nativeGetBlockAllocation)(JNIEnv *e, jobject o, jlong h, jlong blk) {
	return blk < 0 || (u64)blk >= HP(h)->nblk ? -1 : fatget(HP(h), blk + 2) != 0;
}
FAT(jlong, nativeEnumBlocks)(JNIEnv *e, jobject o, jlong h, jint start, jlong size, jobject v) {
	Em m = visitor(e, v);
	if (m.m) fatenum(HP(h), start, size, &m);
	return m.n;
}
FAT(jboolean, nativeScanJournalForDeletedFiles)(JNIEnv *e, jobject o, jlong h, jobject l) {
	Fcb cb = { e, l, l ? (*e)->GetMethodID(e, (*e)->GetObjectClass(e, l), "onNodeFound", "(ILjava/lang/String;Ljava/lang/String;IIJ)V") : NULL };
	if (!cb.m) return 0;
	fatscan(HP(h), &cb, HP(h)->rootclus, 0, "/", 0);
	return !(*e)->ExceptionCheck(e);
}

/* generic: 4096-byte blocks over the whole device or file. */
GEN(jlong, nativeOpen)(JNIEnv *e, jclass c, jstring path) {
	STR(path);
	H *h = hnew(path_);
	off_t n = h ? lseek(h->fd, 0, SEEK_END) : -1;
	if (h) h->bs = 4096, h->nblk = n > 0 ? (n + 4095) / 4096 : 0;
	REL(path);
	return (intptr_t)h;
}
/* Bytes read; <= 0 on failure. */
GEN(jlong, nativeReadBlock)(JNIEnv *e, jobject o, jlong h, jlong blk, jbyteArray b) { return readblock(e, HP(h), blk, b); }
GEN(jboolean, nativeIsBlockDevice)(JNIEnv *e, jclass c, jstring path) {
	struct stat st;
	STR(path);
	int r = path_ && !stat(path_, &st) && S_ISBLK(st.st_mode);
	REL(path);
	return r;
}
/* 0 when unmounted, else an errno or fusermount3's exit status. */
GEN(jint, nativeUnMount)(JNIEnv *e, jclass c, jstring path) {
	STR(path);
	int r = !path_ ? EINVAL : umount2(path_, MNT_DETACH) ? errno : 0, st;
	if (r == EPERM) {
		char *av[] = { "fusermount3", "-u", "-z", "-q", (char *)path_, NULL };
		pid_t pid;
		r = posix_spawnp(&pid, av[0], NULL, NULL, av, environ) || waitpid(pid, &st, 0) < 0 ? -1 : WEXITSTATUS(st);
	}
	REL(path);
	return r;
}

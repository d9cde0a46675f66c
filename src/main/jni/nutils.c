/* nutils: native file helpers of tiny.lib.natives (FileNativeUtils, NativeUtils, ExLocalSocketImpl). */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <errno.h>
#include <fcntl.h>
#include <unistd.h>
#include <dirent.h>
#include <sys/stat.h>
#include <sys/ioctl.h>
#include <linux/fs.h>

#define F(name) JNICALL Java_tiny_lib_natives_FileNativeUtils_##name
#define S(s) const char *s##_ = s ? (*e)->GetStringUTFChars(e, s, 0) : NULL
#define R(s) if (s) (*e)->ReleaseStringUTFChars(e, s, s##_)

static void thr(JNIEnv *e, const char *cls, const char *what) {
	char m[512];
	snprintf(m, sizeof m, "%s: %s", what ? what : "", strerror(errno));
	(*e)->ThrowNew(e, (*e)->FindClass(e, cls), m);
}
#define IOE(what) thr(e, "java/io/IOException", what)

/* java.io.FileDescriptor keeps its int in "descriptor" on Android and "fd" on OpenJDK. */
static jfieldID fdfield(JNIEnv *e, jobject fd) {
	jclass c = (*e)->GetObjectClass(e, fd);
	jfieldID f = (*e)->GetFieldID(e, c, "descriptor", "I");
	if (!f) { (*e)->ExceptionClear(e); f = (*e)->GetFieldID(e, c, "fd", "I"); }
	return f;
}
static int fdof(JNIEnv *e, jobject fd) {
	jfieldID f = fd ? fdfield(e, fd) : NULL;
	return f ? (*e)->GetIntField(e, fd, f) : -1;
}

static int badrange(JNIEnv *e, jbyteArray b, jint off, jint n) {
	if (b && off >= 0 && n >= 0 && off <= (*e)->GetArrayLength(e, b) - n) return 0;
	(*e)->ThrowNew(e, (*e)->FindClass(e, b ? "java/lang/ArrayIndexOutOfBoundsException" : "java/lang/NullPointerException"), NULL);
	return 1;
}

/* Reads (pos < 0: read, else pread) into b[off..off+n); returns the count or -1. */
static jint rd(JNIEnv *e, jint fd, jbyteArray b, jint off, jlong pos, jint n) {
	if (badrange(e, b, off, n)) return -1;
	char *p = malloc(n ? n : 1);
	ssize_t r;
	do r = pos < 0 ? read(fd, p, n) : pread(fd, p, n, pos); while (r < 0 && errno == EINTR);
	if (r > 0) (*e)->SetByteArrayRegion(e, b, off, r, (jbyte *)p);
	free(p);
	return r;
}
static jint wr(JNIEnv *e, jint fd, jbyteArray b, jint off, jlong pos, jint n) {
	if (badrange(e, b, off, n)) return -1;
	char *p = malloc(n ? n : 1);
	ssize_t r;
	(*e)->GetByteArrayRegion(e, b, off, n, (jbyte *)p);
	do r = pos < 0 ? write(fd, p, n) : pwrite(fd, p, n, pos); while (r < 0 && errno == EINTR);
	free(p);
	return r;
}

JNIEXPORT jint F(open)(JNIEnv *e, jclass c, jstring path, jint flags) {
	S(path); int r = path_ ? open(path_, flags, 0666) : -1; R(path); return r;
}
JNIEXPORT jboolean F(close)(JNIEnv *e, jclass c, jint fd) { return close(fd) == 0; }
JNIEXPORT jint F(getFd)(JNIEnv *e, jclass c, jobject fd) { return fdof(e, fd); }
JNIEXPORT jint F(read)(JNIEnv *e, jclass c, jint fd, jbyteArray b, jint off, jint n) { return rd(e, fd, b, off, -1, n); }
JNIEXPORT jint F(pread)(JNIEnv *e, jclass c, jint fd, jbyteArray b, jint off, jint pos, jint n) { return rd(e, fd, b, off, (unsigned)pos, n); }
JNIEXPORT jint F(write)(JNIEnv *e, jclass c, jint fd, jbyteArray b, jint off, jint n) { return wr(e, fd, b, off, -1, n); }
JNIEXPORT jint F(pwrite)(JNIEnv *e, jclass c, jint fd, jbyteArray b, jint off, jint pos, jint n) { return wr(e, fd, b, off, (unsigned)pos, n); }
JNIEXPORT jint F(lseek)(JNIEnv *e, jclass c, jint fd, jint off, jint wh) { return lseek(fd, off, wh); }
JNIEXPORT jlong F(lseek64)(JNIEnv *e, jclass c, jint fd, jlong off, jint wh) { return lseek(fd, off, wh); }

/* Throws IOException when a file cannot be opened, read or written. */
JNIEXPORT void F(copyFile)(JNIEnv *e, jclass c, jstring in, jstring out, jint bufSize) {
	S(in); S(out);
	int a = in_ ? open(in_, O_RDONLY) : -1, b = -1;
	size_t n = bufSize > 0 ? bufSize : 8192;
	char *p = malloc(n);
	ssize_t r = -1;
	if (a < 0) IOE(in_);
	else if ((b = out_ ? open(out_, O_WRONLY | O_CREAT | O_TRUNC, 0666) : -1) < 0) IOE(out_);
	else {
		while ((r = read(a, p, n)) > 0 || (r < 0 && errno == EINTR)) {
			ssize_t d = 0, w;
			while (d < r && ((w = write(b, p + d, r - d)) >= 0 || errno == EINTR)) d += w > 0 ? w : 0;
			if (d < r) { r = -1; break; }
		}
		if (close(b) || r < 0) IOE(out_);
	}
	if (a >= 0) close(a);
	free(p); R(in); R(out);
}

/* lstat based; -1 when the file cannot be examined. */
static int st(JNIEnv *e, jstring path, struct stat *s) {
	S(path); int r = path_ ? lstat(path_, s) : -1; R(path); return r;
}
JNIEXPORT jint F(getMode)(JNIEnv *e, jclass c, jstring p) { struct stat s; return st(e, p, &s) ? -1 : (jint)s.st_mode; }
JNIEXPORT jlong F(getUid)(JNIEnv *e, jclass c, jstring p) { struct stat s; return st(e, p, &s) ? -1 : (jlong)s.st_uid; }
JNIEXPORT jlong F(getGid)(JNIEnv *e, jclass c, jstring p) { struct stat s; return st(e, p, &s) ? -1 : (jlong)s.st_gid; }
/* 512-byte blocks: allocated ones of a file, or the size of a block device; -1 on error. */
JNIEXPORT jlong F(getBlocksCount)(JNIEnv *e, jclass c, jstring path) {
	struct stat s; unsigned long n = 0;
	if (st(e, path, &s)) return -1;
	if (!S_ISBLK(s.st_mode)) return s.st_blocks;
	S(path); int fd = open(path_, O_RDONLY); R(path);
	if (fd < 0 || ioctl(fd, BLKGETSIZE, &n)) n = -1;
	if (fd >= 0) close(fd);
	return (jlong)n;
}

/* Throw IOException on failure (MountTask and StorageServiceImpl catch it). */
JNIEXPORT void F(setMode)(JNIEnv *e, jclass c, jstring path, jint mode) {
	S(path); if (!path_ || chmod(path_, mode)) IOE(path_); R(path);
}
JNIEXPORT void F(setOwner)(JNIEnv *e, jclass c, jstring path, jlong uid, jlong gid) {
	S(path); if (!path_ || chown(path_, uid, gid)) IOE(path_); R(path);
}

/* Sum of st_size below path, not following links, skipping entries whose path or name is ign. */
static long long dsize(char *p, size_t len, const char *ign) {
	struct stat s;
	if (lstat(p, &s)) return -1;
	long long t = S_ISDIR(s.st_mode) ? 0 : s.st_size;
	DIR *d = S_ISDIR(s.st_mode) ? opendir(p) : NULL;
	struct dirent *de;
	while (d && (de = readdir(d))) {
		size_t n = strlen(de->d_name);
		if (!strcmp(de->d_name, ".") || !strcmp(de->d_name, "..") || len + n + 2 > 4096) continue;
		p[len] = '/'; memcpy(p + len + 1, de->d_name, n + 1);
		if (!ign || (strcmp(p, ign) && strcmp(de->d_name, ign))) { long long x = dsize(p, len + 1 + n, ign); if (x > 0) t += x; }
		p[len] = 0;
	}
	if (d) closedir(d);
	return t;
}
JNIEXPORT jlong F(getDirSize)(JNIEnv *e, jclass c, jstring path, jstring ignore) {
	char p[4096]; long long r = -1;
	S(path); S(ignore);
	if (path_ && strlen(path_) < sizeof p) { strcpy(p, path_); r = dsize(p, strlen(p), ignore_); }
	R(path); R(ignore);
	return r;
}

JNIEXPORT jboolean JNICALL Java_tiny_lib_natives_NativeUtils_chmodFile(JNIEnv *e, jclass c, jstring path, jint mode) {
	S(path); int r = path_ ? chmod(path_, mode) : -1; R(path); return r == 0;
}

/* ExLocalSocketImpl: writes throw IOException; close clears fd under writeMonitor. */
static void sockwrite(JNIEnv *e, jobject fdo, const char *p, size_t n) {
	int fd = fdof(e, fdo);
	for (ssize_t w; n; p += w, n -= w)
		if ((w = write(fd, p, n)) < 0) { if (errno != EINTR) { IOE("write"); return; } w = 0; }
}
JNIEXPORT void JNICALL Java_tiny_lib_natives_net_ExLocalSocketImpl_write_1native(JNIEnv *e, jobject o, jint b, jobject fd) {
	char c = b; sockwrite(e, fd, &c, 1);
}
JNIEXPORT void JNICALL Java_tiny_lib_natives_net_ExLocalSocketImpl_writeba_1native(JNIEnv *e, jobject o, jbyteArray b, jint off, jint n, jobject fd) {
	if (badrange(e, b, off, n)) return;
	char *p = malloc(n ? n : 1);
	(*e)->GetByteArrayRegion(e, b, off, n, (jbyte *)p);
	sockwrite(e, fd, p, n);
	free(p);
}
JNIEXPORT void JNICALL Java_tiny_lib_natives_net_ExLocalSocketImpl_close(JNIEnv *e, jobject o) {
	jclass c = (*e)->GetObjectClass(e, o);
	jfieldID f = (*e)->GetFieldID(e, c, "fd", "Ljava/io/FileDescriptor;");
	jobject m = (*e)->GetObjectField(e, o, (*e)->GetFieldID(e, c, "writeMonitor", "Ljava/lang/Object;"));
	if (m) (*e)->MonitorEnter(e, m);
	jobject fd = (*e)->GetObjectField(e, o, f);
	if (fd) {
		int n = fdof(e, fd);
		if (n >= 0) close(n);
		(*e)->SetIntField(e, fd, fdfield(e, fd), -1);
		(*e)->SetObjectField(e, o, f, NULL);
	}
	if (m) (*e)->MonitorExit(e, m);
}

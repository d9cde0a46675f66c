/* nutils: native file helpers of tiny.lib.natives. */
#include <jni.h>

/*
 * Stand-in for the native leaf engine's JNI layer (libleafjni.so): the static natives of the
 * Kotlin object com.jalvinor.browser.leaf.LeafBridge (@JvmStatic), forwarding to libleaf.
 */
#include <jni.h>

int leaf_start(const char *path);
int leaf_reload(void);
int leaf_stop(void);

JNIEXPORT jint JNICALL Java_com_jalvinor_browser_leaf_LeafBridge_start(JNIEnv *env, jclass cls, jstring path) {
    if (!path) return -1;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    if (!p) return -1;
    int rc = leaf_start(p);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return rc;
}

JNIEXPORT jint JNICALL Java_com_jalvinor_browser_leaf_LeafBridge_reload(JNIEnv *env, jclass cls) {
    return leaf_reload();
}

JNIEXPORT jint JNICALL Java_com_jalvinor_browser_leaf_LeafBridge_stop(JNIEnv *env, jclass cls) {
    return leaf_stop();
}

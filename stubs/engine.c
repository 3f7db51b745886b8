/*
 * Stand-in for the game engine's native side (cocos2d-x and the game's own C++), which is not
 * rebuilt here. The build makes libgnustl_shared, libImmEmulatorJ and libmain from this file.
 * Each JNI function logs what it received through android.util.Log, tag "engine".
 */
#include <jni.h>
#include <stdio.h>

static void engine_log(JNIEnv *env, const char *message)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "engine"), (*env)->NewStringUTF(env, message));
}

/* Logs "name text", or "name text number" when number is not NULL. */
static void engine_log_string(JNIEnv *env, const char *name, jstring text, const char *number)
{
	char message[1024];
	const char *chars = text ? (*env)->GetStringUTFChars(env, text, NULL) : "(null)";
	snprintf(message, sizeof message, number ? "%s %s %s" : "%s %s", name, chars, number);
	if (text) {
		(*env)->ReleaseStringUTFChars(env, text, chars);
	}
	engine_log(env, message);
}

JNIEXPORT void JNICALL Java_com_hg_android_cocos2dx_hgext_InAppPurchaseWrapper_jniOnCompleteTransaction(JNIEnv *env, jobject self, jstring inAppId)
{
	engine_log_string(env, "jniOnCompleteTransaction", inAppId, NULL);
}

JNIEXPORT void JNICALL Java_com_hg_android_cocos2dx_hgext_InAppPurchaseWrapper_jniOnFailedTransaction(JNIEnv *env, jobject self, jstring inAppId, jint error)
{
	char number[16];
	snprintf(number, sizeof number, "%d", (int) error);
	engine_log_string(env, "jniOnFailedTransaction", inAppId, number);
}

JNIEXPORT void JNICALL Java_com_hg_android_cocos2dx_hgext_InAppPurchaseWrapper_jniOnRestoreTransaction(JNIEnv *env, jobject self, jstring inAppId)
{
	engine_log_string(env, "jniOnRestoreTransaction", inAppId, NULL);
}

JNIEXPORT void JNICALL Java_com_hg_android_cocos2dx_hgext_InAppPurchaseWrapper_jniOnInAppPurchaseSupported(JNIEnv *env, jobject self, jboolean supported)
{
	engine_log(env, supported ? "jniOnInAppPurchaseSupported true" : "jniOnInAppPurchaseSupported false");
}

JNIEXPORT void JNICALL Java_com_drateno_localization_LocalizeHelper_addFewPrestige(JNIEnv *env, jclass clazz)
{
	engine_log(env, "addFewPrestige");
}

JNIEXPORT void JNICALL Java_com_drateno_localization_LocalizeHelper_executeExistGame(JNIEnv *env, jclass clazz)
{
	engine_log(env, "executeExistGame");
}

JNIEXPORT void JNICALL Java_com_hg_android_cocos2dx_Application_nativeSetPaths(JNIEnv *env, jclass clazz, jstring apkPath)
{
	engine_log_string(env, "nativeSetPaths", apkPath, NULL);
}

JNIEXPORT void JNICALL Java_com_hg_android_cocos2dx_hgsound_MediaPlayerListener_jniOnPlayerStopped(JNIEnv *env, jclass clazz, jlong nativePtr)
{
	char message[64];
	snprintf(message, sizeof message, "jniOnPlayerStopped %lld", (long long) nativePtr);
	engine_log(env, message);
}

/* native-lib: the two values BaseService asks for. The maker's values are not part of this project,
   so both return placeholders; service() keeps the "AppId#..." form that BaseService splits on '#'. */
#include <jni.h>

JNIEXPORT jstring JNICALL Java_com_fast_vpn_data_BaseService_service(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "YOUR_APP_ID#YOUR_APP_SECRET");
}

JNIEXPORT jstring JNICALL Java_com_fast_vpn_data_BaseService_Ignoringaction(JNIEnv *env, jobject self) {
    return (*env)->NewStringUTF(env, "YOUR_SIGNING_PART");
}

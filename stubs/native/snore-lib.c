/*
 * Stand-in for the native library "snore-lib" behind org.quarovo.SnoreLib, whose sound classifier
 * (a neural network model, not available here) cannot be had. It keeps the same JNI entry points
 * and fills org.quarovo.Result from plain measures of the 16-bit little-endian mono PCM it is
 * given, so that SnoreRecognizer and SnoreRecorder run:
 *   - a quiet window (RMS below QUIET_RMS) is class 0 (other);
 *   - a loud, low-pitched window (few zero crossings, like snoring) is class 1 (snore);
 *   - a loud window with more zero crossings (like speech) is class 3 (speech).
 * score grows with loudness, so only clearly loud sound passes SnoreRecognizer's 0.93 threshold.
 * init and release only mark the library ready or not; the model path, name and thread count are
 * not used.
 *
 * Build: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux snore-lib.c
 *        -lm -o libsnore-lib.so
 */
#include <jni.h>
#include <math.h>

/* Model classes as SnoreRecorder reads them. */
#define CLASS_OTHER 0
#define CLASS_SNORE 1
#define CLASS_SPEECH 3

/* RMS (in sample units, full scale 32768) below which a window counts as quiet. */
#define QUIET_RMS 300.0
/* RMS at which a loud window's score reaches 1. */
#define LOUD_RMS 1000.0
/* Zero crossings per sample below which a loud window counts as low-pitched (about 400 Hz). */
#define SNORE_ZCR 0.05

static int g_inited = 0;

JNIEXPORT void JNICALL
Java_org_quarovo_SnoreLib_init(JNIEnv *env, jclass clazz, jstring path, jstring modelName,
                               jint numThreads) {
    (void) env;
    (void) clazz;
    (void) path;
    (void) modelName;
    (void) numThreads;
    g_inited = 1;
}

JNIEXPORT void JNICALL
Java_org_quarovo_SnoreLib_process(JNIEnv *env, jclass clazz, jobject result, jbyteArray data) {
    (void) clazz;
    if (result == NULL) {
        return;
    }
    int type = CLASS_OTHER;
    float score = 0.0f;

    if (g_inited && data != NULL) {
        jsize length = (*env)->GetArrayLength(env, data);
        jsize samples = length / 2;
        if (samples > 0) {
            jbyte *bytes = (*env)->GetByteArrayElements(env, data, NULL);
            if (bytes == NULL) {
                return;
            }
            double sum = 0.0;
            long crossings = 0;
            int previous = 0;
            for (jsize i = 0; i < samples; i++) {
                int low = (unsigned char) bytes[2 * i];
                int high = (signed char) bytes[2 * i + 1];
                int value = (high << 8) | low;
                sum += (double) value * value;
                if (i > 0 && ((previous < 0 && value >= 0) || (previous >= 0 && value < 0))) {
                    crossings++;
                }
                previous = value;
            }
            (*env)->ReleaseByteArrayElements(env, data, bytes, JNI_ABORT);

            double rms = sqrt(sum / samples);
            double zcr = (double) crossings / samples;
            if (rms < QUIET_RMS) {
                type = CLASS_OTHER;
                score = (float) (1.0 - rms / QUIET_RMS);
            } else {
                type = zcr < SNORE_ZCR ? CLASS_SNORE : CLASS_SPEECH;
                score = (float) (rms >= LOUD_RMS ? 1.0 : rms / LOUD_RMS);
            }
        }
    }

    jclass resultClass = (*env)->GetObjectClass(env, result);
    jfieldID typeField = (*env)->GetFieldID(env, resultClass, "type", "I");
    jfieldID scoreField = (*env)->GetFieldID(env, resultClass, "score", "F");
    if (typeField == NULL || scoreField == NULL) {
        return;
    }
    (*env)->SetIntField(env, result, typeField, type);
    (*env)->SetFloatField(env, result, scoreField, score);
}

JNIEXPORT void JNICALL
Java_org_quarovo_SnoreLib_release(JNIEnv *env, jclass clazz) {
    (void) env;
    (void) clazz;
    g_inited = 0;
}

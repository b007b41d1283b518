/* Stand-in for the board's native library jnilib: no machine here has the on/off board.
 * setVal writes the characters it is given, replacing what was there, to the file named by
 * the environment variable KAIGUAN_FILE; that file is what the board holds. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

JNIEXPORT jboolean JNICALL Java_com_sylevan_cn_JNIKaiGuan_init(JNIEnv *env, jclass cls)
{
	return JNI_TRUE;
}

JNIEXPORT void JNICALL Java_com_sylevan_cn_JNIKaiGuan_setVal(JNIEnv *env, jclass cls, jcharArray str)
{
	const char *name = getenv("KAIGUAN_FILE");
	FILE *board = name ? fopen(name, "w") : NULL;
	if (!board)
		return;
	jsize length = (*env)->GetArrayLength(env, str);
	jchar *chars = (*env)->GetCharArrayElements(env, str, NULL);
	for (jsize i = 0; i < length; i++)
		fputc((char) chars[i], board);
	(*env)->ReleaseCharArrayElements(env, str, chars, JNI_ABORT);
	fclose(board);
}

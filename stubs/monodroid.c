/*
 * Stand-in for the Xamarin.Android runtime's native side: binds each n_* native, through a libffi
 * closure, to mono.android.Runtime.invoke. Handles object, int and boolean only.
 */
#include <jni.h>
#include <ffi.h>
#include <stdlib.h>
#include <string.h>

typedef struct
{
	ffi_cif cif;
	ffi_type *types[16];
	char ret;
	int count;
	jobject method;
} Binding;

static jclass runtime;
static jmethodID invoke;

static ffi_type *ffi_type_of (char t)
{
	return t == 'I' ? &ffi_type_sint32 : t == 'Z' ? &ffi_type_uint8 : t == 'V' ? &ffi_type_void : &ffi_type_pointer;
}

static jobject box (JNIEnv *env, ffi_type *t, void *value)
{
	if (t == &ffi_type_pointer)
		return *(jobject *) value;
	int i = t == &ffi_type_sint32;
	jclass c = (*env)->FindClass (env, i ? "java/lang/Integer" : "java/lang/Boolean");
	jmethodID valueOf = (*env)->GetStaticMethodID (env, c, "valueOf", i ? "(I)Ljava/lang/Integer;" : "(Z)Ljava/lang/Boolean;");
	return (*env)->CallStaticObjectMethod (env, c, valueOf, i ? *(jint *) value : *(jboolean *) value);
}

static void handle (ffi_cif *cif, void *ret, void **args, void *data)
{
	Binding *b = data;
	JNIEnv *env = *(JNIEnv **) args[0];
	jobjectArray boxed = (*env)->NewObjectArray (env, b->count, (*env)->FindClass (env, "java/lang/Object"), NULL);
	for (int i = 0; i < b->count; i++)
		(*env)->SetObjectArrayElement (env, boxed, i, box (env, b->types[i + 2], args[i + 2]));
	jobject result = (*env)->CallStaticObjectMethod (env, runtime, invoke, b->method, *(jobject *) args[1], boxed);
	if (b->ret == 'V')
		return;
	*(ffi_arg *) ret = 0;
	if ((*env)->ExceptionCheck (env))
		return;
	if (b->ret == 'L')
		*(jobject *) ret = result;
	else if (b->ret == 'I')
		*(ffi_sarg *) ret = (*env)->CallIntMethod (env, result, (*env)->GetMethodID (env, (*env)->GetObjectClass (env, result), "intValue", "()I"));
	else
		*(ffi_arg *) ret = (*env)->CallBooleanMethod (env, result, (*env)->GetMethodID (env, (*env)->GetObjectClass (env, result), "booleanValue", "()Z"));
}

/* Each line of methods: n_name:signature:handler[:invoker]. */
JNIEXPORT void JNICALL Java_mono_android_Runtime_register (JNIEnv *env, jclass cls, jstring managedType, jclass type, jstring methods)
{
	if (!runtime)
	{
		runtime = (*env)->NewGlobalRef (env, cls);
		invoke = (*env)->GetStaticMethodID (env, cls, "invoke", "(Ljava/lang/reflect/Method;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");
	}
	const char *text = (*env)->GetStringUTFChars (env, methods, NULL);
	char *table = strdup (text), *save, *line;
	(*env)->ReleaseStringUTFChars (env, methods, text);
	for (line = strtok_r (table, "\n", &save); line; line = strtok_r (NULL, "\n", &save))
	{
		char *sig = strchr (line, ':') + 1, *p = sig + 1;
		*strchr (sig, ':') = sig[-1] = 0;
		Binding *b = calloc (1, sizeof *b);
		for (; *p != ')'; p++)
		{
			b->types[2 + b->count++] = ffi_type_of (*p);
			if (*p == 'L')
				p = strchr (p, ';');
		}
		b->ret = p[1];
		b->types[0] = b->types[1] = &ffi_type_pointer;
		ffi_prep_cif (&b->cif, FFI_DEFAULT_ABI, b->count + 2, ffi_type_of (b->ret), b->types);
		jmethodID id = (*env)->GetMethodID (env, type, line, sig);
		b->method = (*env)->NewGlobalRef (env, (*env)->ToReflectedMethod (env, type, id, JNI_FALSE));
		void *code;
		ffi_closure *closure = ffi_closure_alloc (sizeof (ffi_closure), &code);
		ffi_prep_closure_loc (closure, &b->cif, handle, b, code);
		JNINativeMethod native = { line, sig, code };
		(*env)->RegisterNatives (env, type, &native, 1);
	}
	free (table);
}

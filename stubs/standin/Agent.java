// Java agent of the VRML browser stand-in: it binds the plug-in's native methods, whose library
// can't be had here. Each native method of a vrml class loses its native flag and gets a body that
// hands its class, name, this (null when static) and boxed arguments to Natives.call, and returns
// the answer unboxed.
package standin;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.objectweb.asm.commons.GeneratorAdapter;
import org.objectweb.asm.commons.Method;

public final class Agent implements ClassFileTransformer {
    private static final Method CALL = new Method("call",
        "(Ljava/lang/String;Ljava/lang/String;Ljava/lang/Object;[Ljava/lang/Object;)Ljava/lang/Object;");

    public static void premain(String options, Instrumentation instrumentation) {
        instrumentation.addTransformer(new Agent());
    }

    public byte[] transform(ClassLoader loader, String name, Class<?> redefined,
                            ProtectionDomain domain, byte[] bytes) {
        if (name == null || !name.startsWith("vrml/")) return null;
        ClassReader reader = new ClassReader(bytes);
        ClassWriter writer = new ClassWriter(reader, ClassWriter.COMPUTE_MAXS);
        reader.accept(new ClassVisitor(Opcodes.ASM9, writer) {
            public MethodVisitor visitMethod(int access, String method, String desc, String sig, String[] exceptions) {
                if ((access & Opcodes.ACC_NATIVE) == 0) return super.visitMethod(access, method, desc, sig, exceptions);
                access &= ~Opcodes.ACC_NATIVE;
                GeneratorAdapter body = new GeneratorAdapter(super.visitMethod(access, method, desc, sig, exceptions), access, method, desc);
                body.visitCode();
                body.push(name.replace('/', '.'));
                body.push(method);
                if ((access & Opcodes.ACC_STATIC) != 0) body.visitInsn(Opcodes.ACONST_NULL);
                else body.loadThis();
                body.loadArgArray();
                body.invokeStatic(Type.getObjectType("standin/Natives"), CALL);
                Type result = Type.getReturnType(desc);
                if (result == Type.VOID_TYPE) body.pop();
                else body.unbox(result);
                body.returnValue();
                body.endMethod();
                return null;
            }
        }, 0);
        return writer.toByteArray();
    }
}

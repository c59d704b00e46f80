/*
 * A javassist CtClass built only from its constructor arguments. It stores a kind character,
 * descriptor, signature, source file name, flags, index and count, and the getters return them
 * unchanged. Whatever those values are, it reports PUBLIC | FINAL modifiers and says it is
 * primitive, so any isPrimitive check on it sees true.
 */
package app.ui;

import javassist.CtClass;
import javassist.Modifier;

public final class StubClass extends CtClass {
    private String sourceFile;
    private String signature;
    private int flags;
    private int index;
    private String descriptor;
    private char kind;
    private int count;

    /**
     * super(name) gives CtClass the class name; the other arguments are only stored here.
     */
    public StubClass(String name, char kind, String descriptor, String signature, String sourceFile,int flags, int index, int count) {
        super(name);
        this.kind = kind;
        this.descriptor = descriptor;
        this.signature = signature;
        this.sourceFile = sourceFile;
        this.flags = flags;
        this.index = index;
        this.count = count;
    }

    public String getSignature() {
        return this.signature;
    }

    public int getCount() {
        return count;
    }

    public char getKind() { return kind; }

    public String getDescriptor() { return descriptor; }

    public int getFlags() { return flags; }

    public int getIndex() { return index; }

    public String getSourceFile() { return sourceFile; }

    /**
     * The flags field is ignored here; getFlags and getModifiers return separate values.
     */
    @Override
    public int getModifiers() {
        return Modifier.PUBLIC | Modifier.FINAL;
    }

    @Override
    public boolean isPrimitive() {
        return true;
    }
}

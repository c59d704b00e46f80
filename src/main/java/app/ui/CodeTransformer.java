package app.ui;

import javassist.CtClass;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeAttribute;
import javassist.bytecode.CodeIterator;
import javassist.bytecode.ConstPool;

/** One bytecode transform in a chain (ConstantPatcher): javassist's convert.Transformer. */
public abstract class CodeTransformer {
    private final CodeTransformer next;

    public CodeTransformer(CodeTransformer next) {
        this.next = next;
    }

    public CodeTransformer getNext() {
        return next;
    }

    public void reset(ConstPool cp, CodeAttribute attr) {
    }

    public abstract int transform(CtClass clazz, int pos, CodeIterator it, ConstPool cp) throws BadBytecode;
}

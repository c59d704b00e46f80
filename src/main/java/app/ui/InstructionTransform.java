package app.ui;

import javassist.CtMethod;
import javassist.NotFoundException;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeIterator;

/** A transform that instruments calls of one method (InstructionHookTransform): its code and method index. */
public abstract class InstructionTransform {
    protected final CodeTransformer next;
    protected final CtMethod target;
    protected final CtMethod replacement;
    public byte[] storeCode;
    public byte[] loadCode;
    public int methodIndex;

    public InstructionTransform(CodeTransformer next, CtMethod target, CtMethod replacement) throws NotFoundException {
        this.next = next;
        this.target = target;
        this.replacement = replacement;
    }

    public abstract int instrumentAt(int index, CodeIterator it) throws BadBytecode;
}

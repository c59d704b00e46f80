/*
 * Javassist converter that keeps each matched call and follows it with a static call to the
 * replacement method, passing the same arguments again.
 */
package app.ui;

import javassist.NotFoundException;
import javassist.CtMethod;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeIterator;
import javassist.convert.TransformBefore;
import javassist.convert.Transformer;

public class InstructionHookTransform extends TransformBefore {
    public InstructionHookTransform(Transformer cs, CtMethod target, CtMethod replacement) throws NotFoundException {
        super(cs, target, replacement);
    }

    @Override
    public int match2(int index, CodeIterator it) throws BadBytecode {
        // Saves the arguments to locals, reloads them, opens a three-byte gap for the relocated
        // call, then reloads them once more.
        it.move(index);
        it.insert(saveCode);
        it.insert(loadCode);
        it.setMark(it.insertGap(3));
        it.insert(loadCode);
        int pos = it.next();
        int mref = it.getMark();
        // Copies the opcode and 16-bit constant index into the gap, then turns the original slot
        // into INVOKESTATIC newIndex.
        it.writeByte(it.byteAt(pos), mref);
        int indexByte = pos + 1;
        it.write16bit(it.u16bitAt(indexByte), mref + 1);
        it.writeByte(INVOKESTATIC, pos);
        it.write16bit(newIndex, indexByte);
        it.move(mref);
        return it.next();
    }
}

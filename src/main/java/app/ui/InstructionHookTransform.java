package app.ui;

import javassist.NotFoundException;
import javassist.CtMethod;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeIterator;

public class InstructionHookTransform extends InstructionTransform {
    public InstructionHookTransform(CodeTransformer cs, CtMethod target, CtMethod replacement) throws NotFoundException {
        super(cs, target, replacement);
    }

    @Override
    public int instrumentAt(int index, CodeIterator it) throws BadBytecode {
        it.move(index);
        it.insert(storeCode);
        it.insert(loadCode);
        it.setMark(it.insertGap(3));
        it.insert(loadCode);
        int pos = it.next();
        int mref = it.getMark();
        it.writeByte(it.byteAt(pos), mref);
        int indexByte = pos + 1;
        it.write16bit(it.u16bitAt(indexByte), mref + 1);
        // 184 is the invokestatic opcode
        it.writeByte(184, pos);
        it.write16bit(methodIndex, indexByte);
        it.move(mref);
        return it.next();
    }
}

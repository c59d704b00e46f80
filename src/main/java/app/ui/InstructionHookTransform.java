package app.ui;

import javassist.NotFoundException;
import javassist.OooOo;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeIterator;

public class InstructionHookTransform extends InstructionTransform {
    public InstructionHookTransform(CodeTransformer cs, OooOo target, OooOo replacement) throws NotFoundException {
        super(cs, target, replacement);
    }

    @Override
    public int instrumentAt(int index, CodeIterator it) throws BadBytecode {
        it.OooOooo(index);
        it.insert(storeCode);
        it.insert(loadCode);
        it.Oooo0OO(it.OooOo00(3));
        it.insert(loadCode);
        int pos = it.Oooo00O();
        int mref = it.OooOO0O();
        it.o000oOoO(it.OooO0o(pos), mref);
        int indexByte = pos + 1;
        it.OoooO(it.OoooO00(indexByte), mref + 1);
        // 184 is the invokestatic opcode
        it.o000oOoO(184, pos);
        it.OoooO(methodIndex, indexByte);
        it.OooOooo(mref);
        return it.Oooo00O();
    }
}

package app.ui;

import javassist.CtClass;
import javassist.NotFoundException;
import javassist.OooO0OO;
import javassist.OooOo;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeAttribute;
import javassist.bytecode.CodeIterator;
import javassist.bytecode.o000oOoO;

/**
 * 将匹配的方法调用改写为调用另一方法的转换器
 */
public class ConstantPatcher extends CodeTransformer {
	public String classname;
	public String methodname;
	public String callIndex;
	
	public boolean isInterface;
	
	/**
	 * 声明类型
	 */
	public String declaringType;
	public String targetType;
	
	/**
	 * 引入在类中的index
	 */
	public int patchCount;
	
	public o000oOoO constPool;

	public ConstantPatcher(CodeTransformer src, OooOo method, OooOo nt) {
		this(src, method.OooO(), nt);
		this.targetType = method.OooO0o().OoooOOo();
	}
	
	public ConstantPatcher(CodeTransformer src, String classname, OooOo nt) {
		super(src);
		this.classname = classname;
		this.methodname = nt.OooOooO().OooO0oo();
		this.declaringType = nt.OooO0o().OoooOOo();
		this.targetType = this.declaringType;
		this.callIndex = nt.OooO();
		this.constPool = null;
		this.isInterface = AccessFlags.isInterface(nt.OooO0oo());
	}

	/**
	 * 判断调用所在的类是否与目标类型匹配
	 */
	private boolean matchClass(String name, OooO0OO pool) {
		if (this.targetType.equals(name)) {
			return true;
		}
		CtClass ctclass;
		try {
			ctclass = pool.OooOOOo(name);
			if (!ctclass.o00000Oo(pool.OooOOOo(this.targetType))) {
				return false;
			}
		} catch (NotFoundException e) {
			return false;
		}
		try {
			return ctclass.OoooOO0(this.classname, this.methodname).OooO0o().OoooOOo().equals(this.targetType);
		} catch (NotFoundException e) {
			// 找不到方法时视为匹配
			return true;
		}
	}
	
	@Override
	public void reset(o000oOoO cp, CodeAttribute attr) {
        if (this.constPool != cp)
            this.patchCount = 0;
        
	}

	@Override
	public int transform(CtClass clazz, int pos, CodeIterator iterator, o000oOoO cp) throws BadBytecode {
		int opnum = iterator.OooO0o(pos);
		// invokeinterface, invokespecial, invokestatic, invokevirtual
		if (opnum == 185
				|| opnum == 183
                || opnum == 184
                || opnum == 182) {
			int desc = iterator.OoooO00(pos + 1);
			String methodname = cp.OooOo(this.classname, this.methodname, desc);
			if(methodname != null && this.matchClass(methodname, clazz.OooOo0o())) {
				desc = cp.OoooOOO(desc);
				desc = cp.OooooOo(desc);
				pos = this.insertCall(opnum, pos, iterator, desc, cp);
			}
		}
	
		return pos;
	}

	public int insertCall(int opnum, int pos, CodeIterator iterator, int desc, o000oOoO cp) throws BadBytecode
    {
        if (this.patchCount == 0) {
        	desc = cp.OooOOoo(cp.OooOo0O(this.callIndex), desc);
			int cd = cp.OooO00o(this.declaringType);
        	if(opnum == 185) {
        		this.patchCount = cp.OooO(cd, desc);
        	}else {
        		// invokevirtual 改为 invokespecial
        		if(isInterface && opnum == 182) {
        			iterator.o000oOoO(183, pos);
        		}
        		this.patchCount = cp.OooOOo0(cd, desc);
        	}      	
            this.constPool = cp;
        }
        iterator.OoooO(this.patchCount, pos + 1);
        return pos;
    }

}

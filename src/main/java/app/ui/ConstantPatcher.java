package app.ui;

import javassist.CtClass;
import javassist.NotFoundException;
import javassist.ClassPool;
import javassist.CtMethod;
import javassist.Modifier;
import javassist.bytecode.BadBytecode;
import javassist.bytecode.CodeAttribute;
import javassist.bytecode.CodeIterator;
import javassist.bytecode.ConstPool;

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
	
	public ConstPool constPool;

	public ConstantPatcher(CodeTransformer src, CtMethod method, CtMethod nt) {
		this(src, method.getName(), nt);
		this.targetType = method.getDeclaringClass().getName();
	}
	
	public ConstantPatcher(CodeTransformer src, String classname, CtMethod nt) {
		super(src);
		this.classname = classname;
		this.methodname = nt.getMethodInfo2().getDescriptor();
		this.declaringType = nt.getDeclaringClass().getName();
		this.targetType = this.declaringType;
		this.callIndex = nt.getName();
		this.constPool = null;
		this.isInterface = Modifier.isPrivate(nt.getModifiers());
	}

	/**
	 * 判断调用所在的类是否与目标类型匹配
	 */
	private boolean matchClass(String name, ClassPool pool) {
		if (this.targetType.equals(name)) {
			return true;
		}
		CtClass ctclass;
		try {
			ctclass = pool.get(name);
			if (!ctclass.subtypeOf(pool.get(this.targetType))) {
				return false;
			}
		} catch (NotFoundException e) {
			return false;
		}
		try {
			return ctclass.getMethod(this.classname, this.methodname).getDeclaringClass().getName().equals(this.targetType);
		} catch (NotFoundException e) {
			// 找不到方法时视为匹配
			return true;
		}
	}
	
	@Override
	public void reset(ConstPool cp, CodeAttribute attr) {
        if (this.constPool != cp)
            this.patchCount = 0;
        
	}

	@Override
	public int transform(CtClass clazz, int pos, CodeIterator iterator, ConstPool cp) throws BadBytecode {
		int opnum = iterator.byteAt(pos);
		// invokeinterface, invokespecial, invokestatic, invokevirtual
		if (opnum == 185
				|| opnum == 183
                || opnum == 184
                || opnum == 182) {
			int desc = iterator.u16bitAt(pos + 1);
			String methodname = cp.eqMember(this.classname, this.methodname, desc);
			if(methodname != null && this.matchClass(methodname, clazz.getClassPool())) {
				desc = cp.getMemberNameAndType(desc);
				desc = cp.getNameAndTypeDescriptor(desc);
				pos = this.insertCall(opnum, pos, iterator, desc, cp);
			}
		}
	
		return pos;
	}

	public int insertCall(int opnum, int pos, CodeIterator iterator, int desc, ConstPool cp) throws BadBytecode
    {
        if (this.patchCount == 0) {
        	desc = cp.addNameAndTypeInfo(cp.addUtf8Info(this.callIndex), desc);
			int cd = cp.addClassInfo(this.declaringType);
        	if(opnum == 185) {
        		this.patchCount = cp.addInterfaceMethodrefInfo(cd, desc);
        	}else {
        		// invokevirtual 改为 invokespecial
        		if(isInterface && opnum == 182) {
        			iterator.writeByte(183, pos);
        		}
        		this.patchCount = cp.addMethodrefInfo(cd, desc);
        	}      	
            this.constPool = cp;
        }
        iterator.write16bit(this.patchCount, pos + 1);
        return pos;
    }

}

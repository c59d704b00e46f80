/*
 * Javassist transformer that redirects calls to one method onto a replacement method. The
 * constructors record the original name, the replacement's descriptor, class and privacy.
 * transform looks for invoke opcodes whose constant-pool member has that name and descriptor and
 * whose owner matches targetType, then insertCall rewrites the operand to a method reference for
 * the replacement. That reference is added once per constant pool and cached in newIndex, which
 * initialize clears whenever a different ConstPool arrives.
 */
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
import javassist.convert.Transformer;

/**
 * 将匹配的方法调用改写为调用另一方法的转换器
 */
public class ConstantPatcher extends Transformer {
	public String methodName;
	/**
	 * Taken from the replacement method, so a call matches only when the original method has this
	 * same descriptor.
	 */
	public String methodDescriptor;
	public String newMethodName;
	
	public boolean newMethodIsPrivate;
	
	/**
	 * 声明类型
	 */
	public String declaringType;
	/**
	 * Class whose calls are redirected: the first constructor sets it to the original method's
	 * declaring class, the second leaves it equal to the replacement's class.
	 */
	public String targetType;
	
	/**
	 * 引入在类中的index
	 */
	public int newIndex;
	
	/**
	 * Pool in which newIndex was built; null until the first rewrite, and compared in initialize
	 * to decide whether the cached index still applies.
	 */
	public ConstPool constPool;

	public ConstantPatcher(Transformer next, CtMethod method, CtMethod newMethod) {
		this(next, method.getName(), newMethod);
		this.targetType = method.getDeclaringClass().getName();
	}
	
	public ConstantPatcher(Transformer next, String methodName, CtMethod newMethod) {
		super(next);
		this.methodName = methodName;
		this.methodDescriptor = newMethod.getMethodInfo2().getDescriptor();
		this.declaringType = newMethod.getDeclaringClass().getName();
		this.targetType = this.declaringType;
		this.newMethodName = newMethod.getName();
		this.constPool = null;
		this.newMethodIsPrivate = Modifier.isPrivate(newMethod.getModifiers());
	}

	/**
	 * 判断调用所在的类是否与目标类型匹配
	 */
	private boolean matchClass(String name, ClassPool pool) {
		if (this.targetType.equals(name)) {
			return true;
		}
		// Beyond an exact name match, the called class must be a subtype of targetType, and the
		// method resolved on it must be declared by targetType itself, so an override declared in
		// a subclass is not redirected; classes the pool cannot find never match.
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
			return ctclass.getMethod(this.methodName, this.methodDescriptor).getDeclaringClass().getName().equals(this.targetType);
		} catch (NotFoundException e) {
			// 找不到方法时视为匹配
			return true;
		}
	}
	
	@Override
	public void initialize(ConstPool cp, CodeAttribute attr) {
        if (this.constPool != cp)
            this.newIndex = 0;
        
	}

	@Override
	public int transform(CtClass clazz, int pos, CodeIterator iterator, ConstPool cp) throws BadBytecode {
		int opnum = iterator.byteAt(pos);
		// invokeinterface, invokespecial, invokestatic, invokevirtual
		if (opnum == INVOKEINTERFACE
				|| opnum == INVOKESPECIAL
                || opnum == INVOKESTATIC
                || opnum == INVOKEVIRTUAL) {
			// The two bytes after the opcode are the constant-pool index of the called member;
			// eqMember returns the owner's class name only when that entry's name and descriptor
			// equal methodName and methodDescriptor.
			int desc = iterator.u16bitAt(pos + 1);
			String calledClass = cp.eqMember(this.methodName, this.methodDescriptor, desc);
			if(calledClass != null && this.matchClass(calledClass, clazz.getClassPool())) {
				// Narrows the member reference to its NameAndType entry and then to the
				// descriptor's Utf8 index, which insertCall reuses for the new reference.
				desc = cp.getMemberNameAndType(desc);
				desc = cp.getNameAndTypeDescriptor(desc);
				pos = this.insertCall(opnum, pos, iterator, desc, cp);
			}
		}
	
		return pos;
	}

	public int insertCall(int opnum, int pos, CodeIterator iterator, int desc, ConstPool cp) throws BadBytecode
    {
        // The first rewrite in a pool adds NameAndType(newMethodName, same descriptor), a Class
        // entry for declaringType, and an interface or plain method ref chosen by the opcode;
        // later rewrites reuse the cached index.
        if (this.newIndex == 0) {
        	desc = cp.addNameAndTypeInfo(cp.addUtf8Info(this.newMethodName), desc);
			int cd = cp.addClassInfo(this.declaringType);
        	if(opnum == INVOKEINTERFACE) {
        		this.newIndex = cp.addInterfaceMethodrefInfo(cd, desc);
        	}else {
        		// invokevirtual 改为 invokespecial
        		if(newMethodIsPrivate && opnum == INVOKEVIRTUAL) {
        			iterator.writeByte(INVOKESPECIAL, pos);
        		}
        		this.newIndex = cp.addMethodrefInfo(cd, desc);
        	}      	
            this.constPool = cp;
        }
        // Only the two-byte operand changes, so the instruction keeps its length and the returned
        // position is unchanged.
        iterator.write16bit(this.newIndex, pos + 1);
        return pos;
    }

}

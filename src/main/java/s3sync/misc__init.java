/*
 * Sets up the s3sync.misc namespace when this class is first initialized. __init0 fills the static
 * fields with vars, keywords, line numbers and metadata maps, and load then reads those fields.
 * load switches to the namespace and runs its setup functions, then gives each var its metadata
 * and a root function. Three of the vars become macros. The static block runs both steps, in that
 * order, once per class load.
 */
package s3sync;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Holds the handles that __init0 creates and load consumes, so __init0 must run first or load
 * would dereference null fields.
 */
public class misc__init
{
  public static Var inNsVar;
  public static AFn miscNsSymbol;
  public static AFn clojureCoreSymbol;
  public static Var writeSafeVar;
  public static Keyword fileKeyword;
  public static Keyword columnKeyword;
  public static Object columnOne;
  public static Keyword lineKeyword;
  public static Object writeSafeLine;
  public static Keyword arglistsKeyword;
  public static Object writeSafeArglists;
  public static AFn writeSafeMeta;
  public static Var debugWrapVar;
  public static Object debugWrapLine;
  public static Object debugWrapArglists;
  public static AFn debugWrapMeta;
  public static Var debugResultVar;
  public static Object debugResultLine;
  public static Object debugResultArglists;
  public static AFn debugResultMeta;
  public static Var readResourceVar;
  public static Object readResourceLine;
  public static Object readResourceArglists;
  public static Keyword docKeyword;
  public static AFn readResourceMeta;
  public static Var runmapVar;
  public static Object runmapLine;
  public static Object runmapArglists;
  public static AFn runmapMeta;
        
	/**
	 * Resolves every var and keyword and builds the metadata maps; RT.var creates or finds each
	 * s3sync.misc var by name, so later binding updates the same var other code refers to.
	 */
	public static void __init0()
	{
  inNsVar = (Var) RT.var("clojure.core", "in-ns");
  miscNsSymbol = (AFn) Symbol.intern(null, "s3sync.misc");
  clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");
  writeSafeVar = (Var)RT.var("s3sync.misc", "write-safe");
  fileKeyword = (Keyword)RT.keyword(null, "file");
  columnKeyword = (Keyword)RT.keyword(null, "column");
  columnOne = 1;
  lineKeyword = (Keyword)RT.keyword(null, "line");
  writeSafeLine = 4;
  arglistsKeyword = (Keyword)RT.keyword(null, "arglists");
  writeSafeArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "writer"), Symbol.intern(null, "&"), Symbol.intern(null, "msgs")})}));
  // The map's keys are :arglists, :column, :line and :file; the arglist [writer & msgs] is rebuilt
  // here rather than taken from writeSafeArglists.
  writeSafeMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "writer"), Symbol.intern(null, "&"), Symbol.intern(null, "msgs")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 4, RT.keyword(null, "file"), "s3sync/misc.clj"});
  debugWrapVar = (Var)RT.var("s3sync.misc", "debug-wrap");
  debugWrapLine = 9;
  debugWrapArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "writer"), Symbol.intern(null, "msg"), Symbol.intern(null, "&"), Symbol.intern(null, "forms")})}));
  debugWrapMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "writer"), Symbol.intern(null, "msg"), Symbol.intern(null, "&"), Symbol.intern(null, "forms")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 9, RT.keyword(null, "file"), "s3sync/misc.clj"});
  debugResultVar = (Var)RT.var("s3sync.misc", "debug-result");
  debugResultLine = 15;
  debugResultArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "writer"), Symbol.intern(null, "msg"), Symbol.intern(null, "&"), Symbol.intern(null, "forms")})}));
  debugResultMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "writer"), Symbol.intern(null, "msg"), Symbol.intern(null, "&"), Symbol.intern(null, "forms")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 15, RT.keyword(null, "file"), "s3sync/misc.clj"});
  readResourceVar = (Var)RT.var("s3sync.misc", "read-resource");
  readResourceLine = 21;
  readResourceArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "r")})}));
  docKeyword = (Keyword)RT.keyword(null, "doc");
  // Only read-resource carries a :doc entry, so its map has one more key pair than the others.
  readResourceMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "r")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "doc"), "Reads an EDN resource from the classpath.", RT.keyword(null, "line"), 21, RT.keyword(null, "file"), "s3sync/misc.clj"});
  runmapVar = (Var)RT.var("s3sync.misc", "runmap");
  runmapLine = 26;
  runmapArglists = PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "&"), Symbol.intern(null, "args")})}));
  runmapMeta = (AFn) RT.map(new Object[]{RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{RT.vector(new Object[]{Symbol.intern(null, "&"), Symbol.intern(null, "args")})})), RT.keyword(null, "column"), 1, RT.keyword(null, "line"), 26, RT.keyword(null, "file"), "s3sync/misc.clj"});
	}
	


	/**
	 * Must run after __init0 and inside the namespace and loader bindings pushed by the static
	 * block.
	 */
	public static void load()
	{
((IFn) inNsVar.getRawRoot()).invoke(miscNsSymbol);
((IFn) (new misc$loading__4910__auto__())).invoke();
// The two symbols are interned from different names, so this test holds and the transaction below
// runs.
if(!((Symbol)miscNsSymbol).equals(clojureCoreSymbol))
	{
	try
	{
		// Runs that function inside an STM transaction; any failure is rethrown unchecked rather
		// than wrapped.
		LockingTransaction.runInTransaction(new misc$fn__15());
	}
	catch(Exception e)
	{throw rethrow(e);}
	}
// Metadata is set before the root is bound, and setMacro comes last, so the var already holds the
// function when it is flagged as a macro.
Var writeSafe = writeSafeVar;
((Var)writeSafe).setMeta((IPersistentMap)writeSafeMeta);
((Var)writeSafe).bindRoot(new misc$write_safe());
((Var)writeSafeVar).setMacro();
// Same sequence as write-safe: metadata, root function, then the macro flag.
Var debugWrap = debugWrapVar;
((Var)debugWrap).setMeta((IPersistentMap)debugWrapMeta);
((Var)debugWrap).bindRoot(new misc$debug_wrap());
((Var)debugWrapVar).setMacro();
Var debugResult = debugResultVar;
((Var)debugResult).setMeta((IPersistentMap)debugResultMeta);
((Var)debugResult).bindRoot(new misc$debug_result());
((Var)debugResultVar).setMacro();
// read-resource and runmap are bound as ordinary functions, with no setMacro call.
Var readResource = readResourceVar;
((Var)readResource).setMeta((IPersistentMap)readResourceMeta);
((Var)readResource).bindRoot(new misc$read_resource());
Var runmap = runmapVar;
((Var)runmap).setMeta((IPersistentMap)runmapMeta);
((Var)runmap).bindRoot(new misc$runmap());
	}
	/**
	 * Runs once when the class is initialized; any Throwable from setup escapes unchecked through
	 * rethrow.
	 */
	static
	{
		try
		{
		__init0();
		// Pushes thread bindings for the namespace and this class's loader; the finally below pops
		// them even when load fails, keeping push and pop paired.
		clojure.lang.Compiler.pushNSandLoader(Class.forName("s3sync.misc__init").getClassLoader());
		try
		{
			load();
		}
		finally
		{
	Var.popThreadBindings();
		}
		}
		catch(Throwable t)
		{throw rethrow(t);}
	}

	// Rethrows any throwable unchecked, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		// The cast to T is erased and checks nothing, so the original throwable is thrown as is;
		// callers write throw rethrow(e) only so the compiler sees the block end.
		throw (T) thrown;
	}
		
}

/*
 * Works out where the application is installed and derives its config and help directories from
 * that place. init finds the class file of XMLDiffApplication and judges from its URL whether it
 * was loaded from a directory or a jar. It then searches the class path for the matching file and
 * climbs its parent directories to a root. instance() creates the one shared object lazily and
 * runs init. The object also remembers the last directory the user picked, which starts at the
 * config directory.
 */
package com.ibm.ivb.xmldiff;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.Locale;
import java.util.StringTokenizer;

class Locate {

  // properties
  private String rootDir;
  private String _configDir;
  private String _helpDir;
  private String _protectedDir;
   
  // Implement the singleton design pattern
  private static Locate instance;
  
  public String getRootDirectory() {
    return rootDir;
  }
  
  public String getConfigDirectory() {
    return _configDir;
  }
    
  public String getHelpDirectory() {
    return _helpDir;
  }  

  
  private String _previousDirectorySelection;
  public String getPreviousDirectorySelection() {
    return _previousDirectorySelection; 
  }  
  public void setPreviousDirectorySelection( String dir ) {
    _previousDirectorySelection = dir;
  }

  // constructor
  private Locate() {
    init();
  }
  
  /**
   * Tries each class path entry in two ways: first the entry itself when its last name equals
   * name, then name resolved inside the entry as a directory. The first existing match wins, and
   * "" means nothing matched. An entry whose lookup throws IOException is skipped.
   */
  private static String locateFile( String name ) {
    String classpath = System.getProperties().getProperty("java.class.path");
    String pathElem;
    
    StringTokenizer st = new StringTokenizer(classpath, File.pathSeparator);
    while (st.hasMoreTokens()) {
      pathElem = st.nextToken();
      
      try {
        File f = new File(pathElem);
        if (f.exists() == true) {
          if (f.getName().equals(name) == true) {
            return f.getCanonicalPath();
          }
        }
        if (pathElem.endsWith(File.separator) == false) {
          pathElem += File.separator;
        }
        f = new File(pathElem + name);
        if (f.exists()) {
          return f.getCanonicalPath();
        }
      }
      catch (IOException ioe) { }
    }
    return "";
  }

  /**
   * Returns the canonical parent of path. It returns "." only if canonicalization throws, and null
   * when the path is null or has no parent.
   */
  public static String parentOf(String path) {
    if (path == null) return null;
    String parent = ".";
    try {
      File f = new File(path);
      f = new File(f.getCanonicalPath());
      parent = f.getParent();
    }
    catch (IOException ioe) { }
    
    return parent;
  }

  public String getProjectDirectory() {
    return rootDir;
  }

  /**
   * init is public, so calling it again recomputes every directory and resets the previous
   * selection to the config directory.
   */
  public void init() {
    // the server help location is never used
    boolean serverMode = false;
    boolean isFileURL = false, isZIPFileURL = false;

    String jvVersion = System.getProperties().getProperty("java.version");

    URL urlToClass = Locate.class.getResource("XMLDiffApplication.class");

    String fileName = urlToClass.getFile();

    rootDir = "";
    // For Java 1.1 the kind is read from the URL's file prefix, for later versions from its protocol.
    if (jvVersion.startsWith("1.1") == true) {
        isFileURL = fileName.substring(0, 5).equals("/FILE");
        isZIPFileURL = fileName.substring(0, 4).equals("/ZIP");
    }
    else {
        
	    isFileURL = urlToClass.getProtocol().equals("file") || 
    	    urlToClass.getProtocol().equals("valoader");
        isZIPFileURL = urlToClass.getProtocol().equals("jar");
    }
        
    if (isFileURL == true) {
        String classLoc = "com" + File.separator + "ibm" + File.separator +
          "ivb" + File.separator + "xmldiff" + File.separator +
          "XMLDiffApplication.class";

        // find the class file on the class path
        classLoc = locateFile(classLoc);
        // Five parent steps climb from the class file past xmldiff, ivb, ibm and com. For example,
        // /opt/app/classes/com/ibm/ivb/xmldiff/XMLDiffApplication.class gives /opt/app/classes.
        rootDir = parentOf(classLoc);
        rootDir = parentOf(rootDir);
        rootDir = parentOf(rootDir);
        rootDir = parentOf(rootDir);
        rootDir = parentOf(rootDir);

        // null means a parent step ran past the top of the path, so config is then taken relative
        // to the working directory.
        if (rootDir == null) {
          _protectedDir = "config";
          _configDir = _protectedDir;
        }
        else {
          _protectedDir = rootDir + File.separator + "config";
          _configDir = _protectedDir;
        }
    } else if (isZIPFileURL == true) {
        // For a jar such as /opt/app/lib/xmldiff.jar, two parent steps give /opt/app as the root.
        String classloc = locateFile("xmldiff.jar");
        rootDir = parentOf(classloc);
        rootDir = parentOf(rootDir);
        _protectedDir = rootDir + File.separator + "config";
        _configDir = _protectedDir;
    }
    _previousDirectorySelection = _configDir;
    _helpDir = rootDir + File.separator + "doc" + File.separator;
    if (File.separator.equals("\\")) {
      _helpDir = _helpDir.replace('\\','/');
    }
    // These steps turn the help path into URL form. For example, root C:\app gives C:\app\doc\,
    // then C:/app/doc/, then C|/app/doc/.
    _helpDir = _helpDir.replace(':','|') ;
	String XMLDiffResource = "com" + File.separator + "ibm" + File.separator + "ivb";
	if ( serverMode && rootDir.indexOf( XMLDiffResource ) == -1 ) {
            if (Locale.getDefault().equals(Locale.JAPAN)) {
    		_helpDir = "http://localhost:49213/cgi-bin/cbwebx.exe/Ja_JP/cbdoc/Extract/0/";
            } else {
    		_helpDir = "http://localhost:49213/cgi-bin/cbwebx.exe/en_US/cbdoc/Extract/0/";
            }
	}
  }
  /**
   * The first call creates the instance, and the constructor runs init. Later calls return the
   * same object.
   */
  public static Locate instance() {
    if (instance == null) {
      instance = new Locate();
    }
    return instance;
  }  
}

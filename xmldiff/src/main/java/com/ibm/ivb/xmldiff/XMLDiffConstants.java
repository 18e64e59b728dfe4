/*
 * Holds string constants whose values equal their own names, so each value is a lookup key rather
 * than display text. XmlDiff passes XML_PARSE_1, XML_PARSE_2 and XML_DIFF_ERROR to the
 * application's getString and shows the text it gets back.
 */
package com.ibm.ivb.xmldiff;

/**
 * Fields declared in an interface are implicitly public, static and final, so the modifiers below
 * add nothing. A class that implements the interface, as XmlDiff does, can use the names without
 * qualifying them.
 */
public interface XMLDiffConstants {

	/**
	 * Keys for progress, error and merge prompts. The key is the name's own text, so changing a
	 * value also changes the key handed to getString, and that lookup then needs a matching new
	 * entry.
	 */
	static final String XML_PARSE_1 = "XML_PARSE_1";
	static final String XML_PARSE_2 = "XML_PARSE_2";
	static final String XML_COMPARE = "XML_COMPARE";
	static final String XML_SELECT_1 = "XML_SELECT_1";
	static final String XML_SELECT_2 = "XML_SELECT_2";
	static final String XML_SELECT_3 = "XML_SELECT_3";
	static final String XML_DIFF_ERROR = "XML_DIFF_ERROR";
	static final String XML_WRITE_ERROR = "XML_WRITE_ERROR";
	static final String XML_READ_ERROR = "XML_READ_ERROR";	
	static final String XML_NO_NEW = "XML_NO_NEW";
	static final String XML_USE_NEW = "XML_USE_NEW";
	static final String XML_NO_DELETE = "XML_NO_DELETE";
	static final String XML_DELETE = "XML_DELETE";
	static final String XML_USE_OLD = "XML_USE_OLD";
	static final String XML_USE_CHANGED = "XML_USE_CHANGED";
	static final String XML_CONFLICTS = "XML_CONFLICTS";
	static final String XML_NO_UNDO = "XML_NO_UNDO";
	static final String XML_OPEN = "XML_OPEN";
	static final String XML_SAVE = "XML_SAVE";
	static final String XML_SAVING = "XML_SAVING";
	static final String XML_UNDO = "XML_UNDO";
	static final String XML_EDIT = "XML_EDIT";
	static final String XML_READ_ERROR_TITLE = "XML_READ_ERROR_TITLE";

	/**
	 * Help keys grouped by prefix. They follow the same name-equals-value rule, so a new one needs
	 * both the constant and an entry wherever getString resolves it.
	 */
	static final String OBWIN_HELP_DEFAULT = "OBWIN_HELP_DEFAULT";
	static final String OBWIN_HELP_HOME_PAGE = "OBWIN_HELP_HOME_PAGE";
	static final String OBWIN_HELP_GUIDE_ME = "OBWIN_HELP_GUIDE_ME";
	static final String OBWIN_HELP_CONCEPTS = "OBWIN_HELP_CONCEPTS";
	static final String OBWIN_HELP_TASKS = "OBWIN_HELP_TASKS";
	static final String OBWIN_HELP_REFERENCE = "OBWIN_HELP_REFERENCE";
	static final String OBWIN_HELP_ADVANCED = "OBWIN_HELP_ADVANCED";
	static final String OBWIN_HELP_GLOSSARY = "OBWIN_HELP_GLOSSARY";
	static final String OBWIN_HELP_SEARCH = "OBWIN_HELP_SEARCH";
	static final String OBWIN_HELP_SAMPLES = "OBWIN_HELP_SAMPLES";
	static final String OBWIN_HELP_HELP = "OBWIN_HELP_HELP";
	static final String OBWIN_HELP_PRG_REF_DFLT = "OBWIN_HELP_PRG_REF_DFLT";

	static final String MI_HELP_HOME_PAGE = "MI_HELP_HOME_PAGE";
	static final String MI_HELP_GUIDE = "MI_HELP_GUIDE";
	static final String MI_HELP_CONCEPTS = "MI_HELP_CONCEPTS";
	static final String MI_HELP_TASKS = "MI_HELP_TASKS";
	static final String MI_HELP_REFERENCE = "MI_HELP_REFERENCE";
	static final String MI_HELP_ADVANCED = "MI_HELP_ADVANCED";
	static final String MI_HELP_GLOSSARY = "MI_HELP_GLOSSARY";
	static final String MI_HELP_SEARCH = "MI_HELP_SEARCH";
	static final String MI_HELP_SAMPLES = "MI_HELP_SAMPLES";
	static final String MI_HELP_HELP = "MI_HELP_HELP";
	static final String MI_HELP_ABOUT = "MI_HELP_ABOUT";
	static final String MI_HELP_SENSITIVE = "MI_HELP_SENSITIVE";
	static final String MI_HELP_XMLDIFF = "MI_HELP_XMLDIFF";

	static final String HELP_XMLDIFF = "HELP_XMLDIFF";
	static final String HELP_XMLDIFF_TASKS = "HELP_XMLDIFF_TASKS";
	static final String HELP_XMLDIFF_CONCEPTS = "HELP_XMLDIFF_CONCEPTS";
	static final String HELP_XMLDIFF_REF = "HELP_XMLDIFF_REF";
	static final String HTML_HELP_ERROR = "HTML_HELP_ERROR";

	/**
	 * Keys for the labels of dialog answers.
	 */
	static final String XML_YES = "XML_YES";
	static final String XML_NO = "XML_NO";
	static final String XML_OK = "XML_OK";
	static final String XML_CANCEL = "XML_CANCEL";

}

/*
 * Collapses runs of spaces, then keeps trimming and stripping a final dot while the last token
 * before it is empty, all digits, or a word longer than three characters that is lowercase after
 * its first letter, so abbreviations keep their dot. Null gives an empty string.
 */
package org.elbetor.opac.utils.converter.isad.normalize;

import java.util.StringTokenizer;

public class DefaultDescriptorNormalizer implements IDescriptorNormalizer {

	private static final char POINT = '.';
	
	@Override
	public String normalize(String descriptor) {
		if ( descriptor == null) {
		    return "";
		}
		String string = descriptor;
		string = string.replaceAll("  +", " ");
    
		// Quita los puntos finales que siguen a una palabra o a un número
		boolean loop = true;
		while (loop) {
		    loop = false;
		    string = string.trim();
		    if (string.length() > 0) {
		    	int lastIndex = string.length()-1;
		    	if (string.charAt(lastIndex) == POINT) {
		    		// Here the trimmed string ends in a dot, so there is at least one token and
		    		// lastToken is never null.
		    		StringTokenizer tokenizer = new StringTokenizer(string);
		    		String lastToken = null;
		    		while (tokenizer.hasMoreTokens()) {
		    			lastToken = tokenizer.nextToken();
		    		}
		    		// EL TOKEN NO TIENE EL . AL FINAL
		    		lastToken = lastToken.substring(0, lastToken.length()-1);
		    		// "1990." becomes "1990" and "Madrid." becomes "Madrid", while "Sr." and
		    		// "S.A." keep their dot; a lone "." is removed and the next pass trims the
		    		// space before it.
		    		if (lastToken.length() == 0 || isWord(lastToken) || isNumber(lastToken)) {
		    			string = string.substring(0, lastIndex);
		    			loop = true;
		    		}
		    	}
		    }
		}
		
		return string;
	}
	

	private boolean isWord(final String token) {
		int tokenLength = token.length();
		int index = 0;
		boolean isWord = tokenLength > 3 && Character.isLetter(token.charAt(index++));
		while (isWord && index < tokenLength) {
	    	isWord = Character.isLowerCase(token.charAt(index++));
		}

		return isWord;
	}
	

	private boolean isNumber(final String token) {
		int tokenLength = token.length();
		int index = 0;
		boolean isNumber = true;
		while (isNumber && index < tokenLength) {
			isNumber = Character.isDigit(token.charAt(index++));
		}
		
		return isNumber;
	}


}

package com.spire.pdf.packages;

// Hidden-string holder: unscramble is a stand-in that returns the empty string.

//Wrapper command helper.

public abstract class SafeRunner {
	//#region Fields
		private RuntimeType2 handler;
		public abstract void run() ;

        /**
         * Get exception handler
         */
        public RuntimeType2 getHandler() {
			return handler;
		}

		//endregion
		public SafeRunner(RuntimeType2 handler)
		{
		    super();
		    if (handler == null)
		    {
		        throw new NullArgumentException(HandlerErrors.decode(""));
		    }

		    this.handler = handler;
		}
		//#endregion
		
        /**
         * Try execute task
         */
        public boolean tryRun()
        {
        		boolean  failed = false;
                try
                {
                	run();
                }
                catch (com.spire.ms.System.Exception exc)
                {
                	if( VariantConverter.describeType(exc.getType()) != handler)
                		   throw exc;
                	failed = true;
                }
                catch (java.lang.Exception e)
                {
                    return true;
                }
                catch (java.lang.OutOfMemoryError outMemExcp)
                {
                	failed = true;
                }
                return failed;
        }
        //#endregion
        
        public static String decode(String input) {
            int unusedKey = 5 << 4 ^ (3 ^ 5) << 1;
            int length = input.length();
            char[] chars = new char[length];
            int secondKey = 1 << 3;
            int firstKey = 5 << 4 ^ (2 ^ 5) << 1;
            // characters are decoded from the end, alternating between the two keys
            int index = length - 1;
            while (index >= 0) {
                chars[index] = (char) (input.charAt(index) ^ firstKey);
                index--;
                if (index < 0) {
                    break;
                }
                chars[index] = (char) (input.charAt(index) ^ secondKey);
                index--;
            }
            return new String(chars);
        }

        /**
         * Set exception handler
         */
        public void setHandler(RuntimeType2 value)
        {
            if (value == null)
            {
                throw new NullArgumentException(HandlerValueErrors.decode(""));
            }

            if (value != handler)
            {
                handler = value;
            }
        }

    // Stand-in: the hidden strings stay hidden, so this decodes nothing.
    public static String unscramble(String s) {
        return "";
    }
}

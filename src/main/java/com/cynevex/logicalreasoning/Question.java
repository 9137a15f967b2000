/*
 * Immutable value object: the constructor stores seven strings with no checks, and each getter
 * returns its string unchanged. DbHelper builds one per table row. The activities compare
 * getANSWER() with option labels by string equality, so the answer and the option text must match
 * character for character.
 */
package com.cynevex.logicalreasoning;

/**
 * One row of the question bank: the question, its four options, the answer (exactly the text of
 * one option) and the worked explanation. Blank rows hold empty strings.
 */
public class Question {

    private final String QUESTION;
    private final String OPTA, OPTB, OPTC, OPTD;
    private final String ANSWER;
    private final String EXPLANATION;

    public Question(String question, String optA, String optB, String optC, String optD,
                    String answer, String explanation) {
        QUESTION = question;
        OPTA = optA;
        OPTB = optB;
        OPTC = optC;
        OPTD = optD;
        ANSWER = answer;
        EXPLANATION = explanation;
    }

    public String getQUESTION() {
        return QUESTION;
    }

    public String getOPTA() {
        return OPTA;
    }

    public String getOPTB() {
        return OPTB;
    }

    public String getOPTC() {
        return OPTC;
    }

    public String getOPTD() {
        return OPTD;
    }

    public String getANSWER() {
        return ANSWER;
    }

    public String getEXPLANATION() {
        return EXPLANATION;
    }
}

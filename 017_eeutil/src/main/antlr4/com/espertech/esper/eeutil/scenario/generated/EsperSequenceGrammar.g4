/*
 * The scenario (sequence) language, read by scenario.parser.SequenceParserWalker. One instruction
 * per line (or separated by ';'); keywords in any case (the walker reads through a lower-casing character stream):
 *   t='2024-01-01 10:00:00.000'             set the engine time (yyyy-MM-dd HH:mm:ss.SSS)
 *   t=t+5000                                advance by milliseconds
 *   t=t+1 min 30 sec                        advance by a time period
 *   t+=5 sec   or   t+=5000                 the same, short form
 *   Type={name='x', value=1, at=expr('t')}  send an event of a configured type; expr('...') is an
 *                                           expression over the current time t
 * Values: numbers, 'strings', "strings", true, false, null, JSON-like {'k': v, ...} and [v, ...].
 * Rules carry no alternative labels: the listener in this package names exactly these rules.
 */
grammar EsperSequenceGrammar;

startSequenceExpressionRule : (seqExpression SEMI?)* EOF ;

seqExpression : eventAssign | timePlusMsec | timePlusTimePeriod | timeEqualsString ;

eventAssign : i=IDENT EQUALS LCURLY assignments? RCURLY ;

assignments : assignment (COMMA assignment)* ;

assignment : i=(IDENT | TIME | EXPR | YEAR | YEARS | MONTH | MONTHS | WEEK | WEEKS | DAY | DAYS | HOUR | HOURS
                | MIN | MINUTE | MINUTES | SEC | SECOND | SECONDS | MSEC | MILLISECOND | MILLISECONDS)
             EQUALS (eplexpression | constant) ;

eplexpression : EXPR LPAREN stringconstant RPAREN ;

timePlusMsec : TIME EQUALS TIME PLUS numberconstant ;

timePlusTimePeriod : TIME EQUALS TIME PLUS timePeriod
                   | TIME PLUS EQUALS (timePeriod | n=numberconstant) ;

timeEqualsString : TIME EQUALS stringconstant ;

timePeriod : yearPart monthPart? weekPart? dayPart? hourPart? minutePart? secondPart? millisecondPart?
           | monthPart weekPart? dayPart? hourPart? minutePart? secondPart? millisecondPart?
           | weekPart dayPart? hourPart? minutePart? secondPart? millisecondPart?
           | dayPart hourPart? minutePart? secondPart? millisecondPart?
           | hourPart minutePart? secondPart? millisecondPart?
           | minutePart secondPart? millisecondPart?
           | secondPart millisecondPart?
           | millisecondPart ;

yearPart : (numberconstant | substitution) (YEAR | YEARS) ;
monthPart : (numberconstant | substitution) (MONTH | MONTHS) ;
weekPart : (numberconstant | substitution) (WEEK | WEEKS) ;
dayPart : (numberconstant | substitution) (DAY | DAYS) ;
hourPart : (numberconstant | substitution) (HOUR | HOURS) ;
minutePart : (numberconstant | substitution) (MIN | MINUTE | MINUTES) ;
secondPart : (numberconstant | substitution) (SEC | SECOND | SECONDS) ;
millisecondPart : (numberconstant | substitution) (MSEC | MILLISECOND | MILLISECONDS) ;

number : IntegerLiteral | FloatingPointLiteral ;

numberconstant : (MINUS | PLUS)? number ;

stringconstant : STRING_LITERAL | QUOTED_STRING_LITERAL ;

substitution : QUESTION ;

constant : numberconstant | stringconstant | BOOLEAN_TRUE | BOOLEAN_FALSE | VALUE_NULL | jsonobject | jsonarray ;

jsonvalue : constant ;

jsonobject : LCURLY jsonmembers? RCURLY ;

jsonmembers : jsonpair (COMMA jsonpair)* COMMA? ;

jsonpair : (stringconstant | IDENT) COLON jsonvalue ;

jsonarray : LBRACK jsonelements? RBRACK ;

jsonelements : jsonvalue (COMMA jsonvalue)* COMMA? ;

// the look-ahead is lower case, so keywords are written in lower case
TIME : 't' ;
EXPR : 'expr' ;
BOOLEAN_TRUE : 'true' ;
BOOLEAN_FALSE : 'false' ;
VALUE_NULL : 'null' ;
YEAR : 'year' ;
YEARS : 'years' ;
MONTH : 'month' ;
MONTHS : 'months' ;
WEEK : 'week' ;
WEEKS : 'weeks' ;
DAY : 'day' ;
DAYS : 'days' ;
HOUR : 'hour' ;
HOURS : 'hours' ;
MIN : 'min' ;
MINUTE : 'minute' ;
MINUTES : 'minutes' ;
SEC : 'sec' ;
SECOND : 'second' ;
SECONDS : 'seconds' ;
MSEC : 'msec' ;
MILLISECOND : 'millisecond' ;
MILLISECONDS : 'milliseconds' ;

EQUALS : '=' ;
PLUS : '+' ;
MINUS : '-' ;
LCURLY : '{' ;
RCURLY : '}' ;
LBRACK : '[' ;
RBRACK : ']' ;
LPAREN : '(' ;
RPAREN : ')' ;
COMMA : ',' ;
COLON : ':' ;
SEMI : ';' ;
QUESTION : '?' ;

IntegerLiteral : [0-9]+ 'l'? ;
FloatingPointLiteral : [0-9]+ '.' [0-9]+ ;
STRING_LITERAL : '\'' ('\\' . | ~['\\])* '\'' ;
QUOTED_STRING_LITERAL : '"' ('\\' . | ~["\\])* '"' ;
IDENT : [a-z_$] [a-z0-9_$]* ;

WS : [ \t\r\n\f]+ -> channel(HIDDEN) ;
// any other character becomes a token of its own, so that the parser reports it with its line
ERROR_CHAR : . ;

/*
 * Holds the selector rules of one identity constraint and decides which rule, if any, matches an
 * element at a given depth. attach loads the owner's selector, names it and resets the base depth.
 * findMatchingRule then compares the tail of a caller-kept list of qualified names, one per open
 * element, with each rule's steps. It returns the first rule that fits.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.ArrayList;
import com.spire.ms.System.Xml.XsdKeyEntryCollection;

public class IdentityConstraintMatcher
{
  public XsdKeyEntryCollection identityKeys;
  public int depth;
  public IdentityConstraintMatcher parent;
  public XsdKeyEntryCollection keyRefs;
  /**
   * When false, every named step matches any element name.
   */
  public boolean strict;
  private SchemaOwner owner = null;
  private XPathExpression rootModel = null;
  private QualifiedName currentSequence = null;
  private QualifiedName rootSequence = null;
  
  public IdentityConstraintMatcher(SchemaOwner owner)
  {
    this.identityKeys = new XsdKeyEntryCollection();
    this.keyRefs = new XsdKeyEntryCollection();
    this.strict = true;
    attach(owner);
  }
  
  public void attach(SchemaOwner owner)
  {
    this.owner = owner;
    
    this.rootModel = owner.getSelector();
    this.currentSequence = owner.getQualifiedName();
    XmlSchemaKeyref keyref = (owner instanceof XmlSchemaKeyref) ? (XmlSchemaKeyref)owner : null;
    // Owners that are not keyrefs leave rootSequence as it was, which is null on a new matcher.
    if (keyref != null) {
      this.rootSequence = keyref.getReferenceName();
    }
    // Depths passed to findMatchingRule are measured from this base.
    this.depth = 0;
  }
  
  public SchemaOwner getOwner()
  {
    return this.owner;
  }
  
  public XPathExpression getRootModel()
  {
    return this.rootModel;
  }
  
  public QualifiedName getCurrentSequence()
  {
    return this.currentSequence;
  }
  
  public QualifiedName getRootSequence()
  {
    return this.rootSequence;
  }
  
  // Matches each rule's steps, last to first, against the trailing entries of symbols.
  public IdentityRule findMatchingRule(ArrayList symbols, int depth)
  {
    for (int i = 0; i < getRootModel().getSteps().length; i++)
    {
      IdentityRule rule = getRootModel().getSteps()[i];
      // At the base depth, only a rule with no steps can match.
      if (depth == this.depth)
      {
        if (rule.ruleSteps.length == 0) {
          return rule;
        }
      }
      else if ((depth - this.depth >= rule.ruleSteps.length - 1) && ((!rule.descendantOrSelf) || (depth >= 
        this.depth + rule.ruleSteps.length - (rule.ruleSteps[(rule.ruleSteps.length - 1)].isAttribute ? 1 : 0))) && ((rule.descendantOrSelf) || (depth == 
        this.depth + rule.ruleSteps.length - (rule.ruleSteps[(rule.ruleSteps.length - 1)].isAttribute ? 1 : 0))))
      {
        // Checking starts at the last element step, since a trailing attribute step does not take
        // an element depth. i2 counts how many names from the end of symbols have been used.
        int j = rule.ruleSteps.length - 1 - (rule.ruleSteps[(rule.ruleSteps.length - 1)].isAttribute ? 1 : 0);int i2 = 0;
        for (; j >= 0; j--)
        {
          // A wildcard step uses up one name without checking it.
          RuleStep step; if ((step = rule.ruleSteps[j]).anyName)
          {
            i2++;
          }
          else
          {
            QualifiedName qname = (QualifiedName)symbols.get_Item(symbols.size() - i2 - 1);
            // A step matches if its namespace equals the name's namespace, or if both its local
            // name and namespace URI are equal, or if the matcher is not strict.
            if (((step.namespaceUri != null) && (StringHelper.sameOrEqual(qname.getNamespaceUri(), step.namespaceUri))) || 
              ((StringHelper.sameOrEqual(step.localName, qname.getLocalPart())) && (StringHelper.sameOrEqual(step.qualifiedUri, qname.getNamespaceUri()))) || 
              (!this.strict))
            {
              i2++;
            }
            else {
              break;
            }
          }
        }
        // The loop ends with j below zero only when every step matched. For example, with base
        // depth 2, two non-descendant element steps and depth 4, step 1 is checked against the
        // last name and step 0 against the one before it.
        if (j < 0)
        {
          return rule;
        }
      }
    }
    return null;
  }
}

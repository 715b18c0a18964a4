/*
 * Writes the action buttons for a form and picks the markup by two attributes: formType selects
 * the layout, and type selects which buttons appear. Basic and inline forms get the buttons with
 * no wrapper. Horizontal forms get them wrapped in a form-group row whose column div is sized and
 * offset on the Bootstrap grid. A create form gets only the submit button, while an edit form gets
 * edit, cancel and submit, in that order. The setters store the attributes, and doTag is the only
 * method that writes output.
 */
package com.weldatia.eac.tags.bootstrap3;

import java.io.IOException;

import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.PageContext;
import javax.servlet.jsp.tagext.SimpleTagSupport;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * JSP Form submit buttons tag. Produces buttons for submitting form.
 */
public class FormSubmitButtonsTag extends SimpleTagSupport
{
    /**
     * This has no default, so the type attribute must be set. If it is left null, doTag fails with
     * NullPointerException at the first type comparison.
     */
    public String type;

    private String editBtnLabel = "Edit";

    private String cancelBtnLabel = "Cancel";

    private String submitBtnLabel = "Submit";
    
    /**
     * The accepted values are basic, inline and horizontal. Any other value throws
     * IllegalArgumentException before any markup is written.
     */
    private String formType = "horizontal";
    
    /**
     * With the defaults the wrapper gets col-sm-10 col-sm-offset-2, so offset plus width fill the
     * 12 Bootstrap columns. Only the horizontal layout uses these two values.
     */
    private String colSize = "10";

    private String colOffset = "2";

    @Override
    public void doTag() throws JspException, IOException {
        PageContext pageContext = (PageContext) getJspContext();
        JspWriter out = pageContext.getOut();
        if (formType.equals("basic") || formType.equals("inline")) {
            if (type.equals("create")) {
                out.println("<button type=\"submit\" data-action=\"submit\" name=\"submit\" class=\"btn btn-primary\">" + submitBtnLabel + "</button>");
            }
            else if (type.equals("edit")) {
                // Edit and cancel use type="button", so clicking them does not submit the form;
                // only the submit button does.
                out.println("<button type=\"button\" data-action=\"edit\" name=\"edit\" class=\"btn btn-default\">" + editBtnLabel + "</button>");
                out.println("<button type=\"button\" data-action=\"cancel\" name=\"cancel\" class=\"btn btn-default\">" + cancelBtnLabel + "</button>");
                out.println("<button type=\"submit\" data-action=\"submit\" name=\"submit\" class=\"btn btn-primary\">" + submitBtnLabel + "</button>");
            }
            else {
                throw new IllegalArgumentException("unsupported type: " + type);
            }
        }
        else if (formType.equals("horizontal")) {
            out.println("<div class=\"form-group\">");
            // The form-group div and this column div are written before type is checked. An
            // unsupported type in this branch therefore throws after this opening markup has
            // already been sent to the writer.
            out.println("<div class=\"col-sm-" + colSize + " col-sm-offset-" + colOffset + "\" data-busy=\"true\">");
            if (type.equals("create")) {
                out.println("<button type=\"submit\" data-action=\"submit\" name=\"submit\" class=\"btn btn-primary\">" + submitBtnLabel + "</button>");
            }
            else if (type.equals("edit")) {
                out.println("<button type=\"button\" data-action=\"edit\" name=\"edit\" class=\"btn btn-default\">" + editBtnLabel + "</button>");
                out.println("<button type=\"button\" data-action=\"cancel\" name=\"cancel\" class=\"btn btn-default\">" + cancelBtnLabel + "</button>");
                out.println("<button type=\"submit\" data-action=\"submit\" name=\"submit\" class=\"btn btn-primary\">" + submitBtnLabel + "</button>");
            }
            else {
                throw new IllegalArgumentException("unsupported type: " + type);
            }
            out.println("</div>");
            out.println("</div>");
        }
        else {
            throw new IllegalArgumentException("unknown formType: " + formType);
        }
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setEditBtnLabel(String editBtnLabel) {
        this.editBtnLabel = editBtnLabel;
    }

    public void setCancelBtnLabel(String cancelBtnLabel) {
        this.cancelBtnLabel = cancelBtnLabel;
    }

    public void setSubmitBtnLabel(String submitBtnLabel) {
        this.submitBtnLabel = submitBtnLabel;
    }

    public void setFormType(String formType) {
        this.formType = formType;
    }

    public void setColSize(String colSize) {
        this.colSize = colSize;
    }

    public void setColOffset(String colOffset) {
        this.colOffset = colOffset;
    }

    @Override
    public String toString() {
        return ToStringBuilder.reflectionToString(this);
    }

}

<%@ page contentType="text/html; charset=UTF-8" import="com.weldatia.eac.RequestParameterModel, com.weldatia.eac.ServletRequestParameterModel" %>
<%@ taglib prefix="b3" uri="http://weldatia.com/eac/tags/bootstrap3" %>
<%
    RequestParameterModel params = ServletRequestParameterModel.create(request);
    String buttons = params.getStringNonStrict("buttons", "create");
    String pager = params.getStringNonStrict("pager", "basic");
%>
<!DOCTYPE html>
<html>
<head><title>eac example</title></head>
<body>
<form class="form-horizontal" action="save.jsp">
<div class="form-group">
<label for="name" class="col-sm-2 control-label">Name</label>
<div class="col-sm-10"><input type="text" class="form-control" id="name" name="name"></div>
</div>
<b3:formCheckboxAjax name="tags" label="Tags" labelColSize="2" fieldColSize="10"/>
<b3:formSubmitButtons type="<%= buttons %>"/>
</form>
<b3:tablePager id="pager" type="<%= pager %>"/>
</body>
</html>

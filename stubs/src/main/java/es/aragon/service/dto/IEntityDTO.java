// Stand-in for the platform's entity DTO contract (es.aragon.service.dto).
package es.aragon.service.dto;

public interface IEntityDTO {

	Integer getIdEntity();
}
